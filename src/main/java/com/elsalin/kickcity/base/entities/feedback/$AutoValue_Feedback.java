/*
 * Immutable value holder behind Feedback that stores the seven properties, rejects nulls at
 * construction, and defines toString, equals and hashCode over all of them. The parcelable
 * subclass AutoValue_Feedback extends it and adds only the Parcel handling, so every Feedback
 * built through that class has non-null fields and compares by value.
 */
package com.elsalin.kickcity.base.entities.feedback;

import com.elsalin.kickcity.base.entities.CreationTimeInfo;

abstract class $AutoValue_Feedback extends Feedback {

    private final String id;
    private final String title;
    private final String message;
    private final String responseMessage;
    private final String replyToEmail;
    private final FeedbackStatusEnum status;
    private final CreationTimeInfo creationTimeInfo;

    /**
     * Each argument is checked in parameter order, so when several are null the
     * NullPointerException names the first one, starting with id, and no partly built object
     * escapes.
     */
    $AutoValue_Feedback(
            String id,
            String title,
            String message,
            String responseMessage,
            String replyToEmail,
            FeedbackStatusEnum status,
            CreationTimeInfo creationTimeInfo) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (message == null) {
            throw new NullPointerException("Null message");
        }
        this.message = message;
        if (responseMessage == null) {
            throw new NullPointerException("Null responseMessage");
        }
        this.responseMessage = responseMessage;
        if (replyToEmail == null) {
            throw new NullPointerException("Null replyToEmail");
        }
        this.replyToEmail = replyToEmail;
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        if (creationTimeInfo == null) {
            throw new NullPointerException("Null creationTimeInfo");
        }
        this.creationTimeInfo = creationTimeInfo;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String message() {
        return message;
    }

    @Override
    public String responseMessage() {
        return responseMessage;
    }

    @Override
    public String replyToEmail() {
        return replyToEmail;
    }

    @Override
    public FeedbackStatusEnum status() {
        return status;
    }

    @Override
    public CreationTimeInfo creationTimeInfo() {
        return creationTimeInfo;
    }

    /**
     * Prints every field in declaration order, including the message text and reply address, e.g.
     * Feedback{id=7, title=..., status=OPEN, ...}.
     */
    @Override
    public String toString() {
        return "Feedback{"
                + "id=" + id + ", "
                + "title=" + title + ", "
                + "message=" + message + ", "
                + "responseMessage=" + responseMessage + ", "
                + "replyToEmail=" + replyToEmail + ", "
                + "status=" + status + ", "
                + "creationTimeInfo=" + creationTimeInfo
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Feedback is accepted, not only this class, because the other side is read through
        // its accessors; this side's fields are never null after construction, so
        // this.field.equals never dereferences null.
        if (o instanceof Feedback) {
            Feedback that = (Feedback) o;
            return (this.id.equals(that.id()))
                    && (this.title.equals(that.title()))
                    && (this.message.equals(that.message()))
                    && (this.responseMessage.equals(that.responseMessage()))
                    && (this.replyToEmail.equals(that.replyToEmail()))
                    && (this.status.equals(that.status()))
                    && (this.creationTimeInfo.equals(that.creationTimeInfo()));
        }
        return false;
    }

    /**
     * Mixes the field hashes in the same order as equals: multiply by 1000003, then XOR the next
     * hash. For example, after id the value is 1000003 ^ id.hashCode(), which is multiplied again
     * before title is mixed in, and int overflow simply wraps. Equal objects give equal hashes
     * because both methods use the same fields.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.message.hashCode();
        h *= 1000003;
        h ^= this.responseMessage.hashCode();
        h *= 1000003;
        h ^= this.replyToEmail.hashCode();
        h *= 1000003;
        h ^= this.status.hashCode();
        h *= 1000003;
        h ^= this.creationTimeInfo.hashCode();
        return h;
    }

}
