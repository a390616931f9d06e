/*
 * Base of the app's checked errors: an IOException that carries a string resource id in place of a
 * message. create maps a server DefaultApiError onto a subclass by its name and takes any detail
 * from the last error line. getDescription(Context) resolves the resource id to text. Subclasses
 * that carry a detail override it to format that detail into the text.
 */
package com.elsalin.kickcity.base.entities.exceptions;

import android.content.Context;

import com.elsalin.kickcity.base.api.entities.errors.ApiErrorLine;
import com.elsalin.kickcity.base.api.entities.errors.DefaultApiError;

import java.io.IOException;
import java.util.List;

public class KickcityException extends IOException {

    /**
     * Holds a string resource id, not text. getMessage stays null, because no message is passed to
     * IOException.
     */
    private final int description;

    public KickcityException(int description) {
        this.description = description;
    }

    public static KickcityException create(DefaultApiError apiError) {
        KickcityException exception;
        String name = apiError.name;
        List<ApiErrorLine> errors = apiError.errors;
        // If the name is missing or there are no error lines, the result is UnexpectedError.
        if (name != null && errors != null && !errors.isEmpty()) {
            // The last line supplies the detail: with errors [a, b], the code reads b.path or
            // b.value.
            ApiErrorLine appError = errors.get(errors.size() - 1);
            if (appError == null) {
                exception = new UnexpectedError();
            } else {
                // The match is exact and case-sensitive, and any name not listed falls through to
                // UnexpectedError.
                switch (name) {
                    case "RefreshTokenInvalid":
                        exception = new InvalidRefreshTokenException();
                        break;
                    case "FieldNotCorrect":
                        exception = new FieldIsNotCorrectException(appError.path);
                        break;
                    case "WrongPassword":
                        exception = new WrongPasswordException();
                        break;
                    case "UsernameAlreadyExist":
                        exception = new UsernameAlreadyExistsException(appError.value);
                        break;
                    case "UserAlreadyExist":
                        exception = new UserAlreadyExistsException(appError.value);
                        break;
                    case "userNotAuthorizet":
                        exception = new UserIsNotAuthorizedException();
                        break;
                    case "UserNotFind":
                        exception = new UserNotFoundException(appError.value);
                        break;
                    // UserNotFind passes the line's value as the detail, while UserNotFound passes
                    // an empty string.
                    case "UserNotFound":
                        exception = new UserNotFoundException("");
                        break;
                    case "ResourceNotFound":
                        exception = new ResourceNotFoundException();
                        break;
                    default:
                        exception = new UnexpectedError();
                }
            }
        } else {
            exception = new UnexpectedError();
        }
        return exception;
    }

    public int getDescription() {
        return description;
    }

    public String getDescription(Context context) {
        return context.getString(description);
    }
}
