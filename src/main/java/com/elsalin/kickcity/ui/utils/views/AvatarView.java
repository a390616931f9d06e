/*
 * Circular user avatar view. Drawing and size handling are delegated to AvatarViewDelegate, which
 * paints either the loaded picture or a colored circle with the user's initials, and then a
 * border. fitUser resets the delegate to the new user's name, redraws at once with initials, and
 * starts a Glide load. The bitmap from that load arrives through AvatarTarget and replaces the
 * initials. An optional AvatarDecorator draws an overlay icon after the delegate, such as a
 * centered camera or an edit badge toward the lower right. Border width and color come from XML
 * attributes or the setters.
 */
package com.elsalin.kickcity.ui.utils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.elsalin.kickcity.R;
import com.elsalin.kickcity.kt.backend.entities.ShortUserInfo;
import com.elsalin.kickcity.kt.backend.entities.User;
import com.elsalin.kickcity.kt.backend.utils.ApiUtils;

import java.lang.ref.WeakReference;

public class AvatarView extends ImageView {

    /**
     * Fallback width for image requests made before the view is measured; 0 means no width is
     * known.
     */
    private int desiredWidth;
    private AvatarViewDelegate delegate;
    /**
     * A single Glide target is reused by this view, so each new load or Glide.clear replaces the
     * previous request on it.
     */
    private AvatarTarget target;
    private AvatarDecorator avatarDecorator;

    public AvatarView(Context context) {
        super(context);
        init(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The delegate rescales a newly set bitmap to the new size and rebuilds its shader.
        delegate.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int widht = canvas.getWidth();
        int height = canvas.getHeight();

        // super.onDraw is never called, so a drawable set through ImageView methods is not shown.
        // The delegate paints the circle and the decorator draws on top of it.
        delegate.onDraw(canvas);

        if (avatarDecorator != null) {
            avatarDecorator.onDraw(canvas, widht, height);
        }
    }

    /**
     * The username is used as given for the initials. A null username keeps the previous name, and
     * a null avatarUrl clears any pending load.
     */
    public void fitUser(String username, String avatarUrl) {
        delegate.fitUser(username);
        invalidate();
        loadUrl(avatarUrl);
    }

    public void fitUser(final User user) {
        delegate.fitUser(user);
        invalidate();
        // A null user clears the image and any pending load; the previous username stays.
        loadUrl(user != null ? user.getAvatar() : null);
    }

    /**
     * Works like the User overload, but the initials come from ShortUserInfo.getName.
     */
    public void fitUser(ShortUserInfo user) {
        delegate.fitUser(user);
        invalidate();
        loadUrl(user != null ? user.getAvatar() : null);
    }

    /**
     * Called by AvatarTarget when Glide delivers the bitmap.
     */
    void setAvatar(Bitmap bitmap) {
        delegate.setAvatar(bitmap);
        invalidate();
    }

    public void setAvatarDecorator(AvatarDecorator avatarDecorator) {
        this.avatarDecorator = avatarDecorator;
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        delegate.setBorderWidth(borderWidth);
        invalidate();
    }

    public void setBorderColor(int color) {
        delegate.setBorderColor(color);
        invalidate();
    }

    public void reset() {
        delegate.reset();
        invalidate();
    }

    /**
     * Example: a measured width of 0 with layout_width 48dp at density 2 gives w = 96, so the URL
     * goes through ApiUtils.appendWidthToUrl with 96. If both widths are 0, the raw URL is loaded.
     */
    private void loadUrl(String url) {
        if (url != null) {
            int w = getMeasuredWidth();
            if (w == 0) {
                w = desiredWidth;
            }

            Glide.with(this.getContext())
                    .load(w != 0 ? ApiUtils.appendWidthToUrl(url, w) : url)
                    .asBitmap()
                    .centerCrop()
                    .into(target);
        } else {
            // Clearing the target cancels any load still running, so a picture for the previous
            // user cannot arrive later.
            Glide.clear(target);
        }
    }

    private void init(Context context, AttributeSet attrs) {

        TypedArray androidArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.layout_width});
        // getLayoutDimension returns negative constants for match_parent and wrap_content, and
        // Math.max turns these into 0.
        desiredWidth = Math.max(androidArray.getLayoutDimension(0, 0), 0);

        androidArray.recycle();

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AvatarView);
        // Positions 0 and 1 of R.styleable.AvatarView: border width in pixels defaulting to 0, and
        // border color defaulting to transparent.
        int borderWidth = array.getDimensionPixelOffset(0, 0);
        int borderColor = array.getColor(1, ContextCompat.getColor(context, android.R.color.transparent));
        array.recycle();

        delegate = new AvatarViewDelegate(this, borderWidth, borderColor);
        target = new AvatarTarget(this);
    }

    /**
     * Holds the view weakly, so a Glide request that outlives the view does not keep it alive. A
     * null bitmap or a collected view is ignored.
     */
    public static class AvatarTarget extends SimpleTarget<Bitmap> {

        private final WeakReference<AvatarView> avatarViewRef;

        public AvatarTarget(AvatarView avatarView) {
            avatarViewRef = new WeakReference<>(avatarView);
        }

        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            if (resource != null) {
                AvatarView avatarView = avatarViewRef.get();
                if (avatarView != null) {
                    avatarView.setAvatar(resource);
                    avatarView.invalidate();
                }
            }
        }
    }

    /**
     * Overlay hook run after the avatar on every onDraw; width and height are the canvas size.
     */
    public interface AvatarDecorator {
        void onDraw(Canvas canvas, int width, int height);
    }

    public static class CameraDecorator implements AvatarDecorator {

        private Drawable photoDrawable;

        public CameraDecorator(Context context) {
            photoDrawable = VectorDrawableCompat.create(context.getResources(),
                    R.drawable.ic_at_a_glance, context.getTheme());
        }

        @Override
        public void onDraw(Canvas canvas, int width, int height) {

            // Centers the icon at its intrinsic size. Example: a 96-pixel canvas and a 24-pixel
            // icon give left = top = 36.
            int photoLeft = (canvas.getWidth() - photoDrawable.getIntrinsicWidth()) / 2;
            int photoTop = (canvas.getHeight() - photoDrawable.getIntrinsicHeight()) / 2;
            photoDrawable.setBounds(photoLeft, photoTop, photoLeft + photoDrawable.getIntrinsicWidth(), photoTop + photoDrawable.getIntrinsicHeight());
            photoDrawable.draw(canvas);
        }
    }

    /**
     * Место на аватаре, куда вставляется иконка редактирования относительно центра
     * Например: Math.PI/4, или 45 градусов, или 0.7853981633974483
     */
    private static final double EDIT_ICON_ANGLE = Math.PI / 4;

    public static class EditDecorator implements AvatarDecorator {

        private Drawable editDrawable;

        public EditDecorator(Context context) {
            editDrawable = VectorDrawableCompat.create(context.getResources(),
                    R.drawable.ic_edit_circle, context.getTheme());
        }

        @Override
        public void onDraw(Canvas canvas, int width, int height) {
            int ehw = editDrawable.getIntrinsicWidth() / 2;
            int ehh = editDrawable.getIntrinsicHeight() / 2;

            int canvasHalfW = canvas.getWidth() / 2;
            int canvasHalfH = canvas.getHeight() / 2;

            // Both offsets use the cosine of the angle, so the horizontal and vertical offsets are
            // the same fraction of their half-sizes. Example: a 96-pixel canvas gives half 48 and
            // offset (int)(48 × 0.7071) = 33, so the icon center is at (81, 81) and a 24-pixel
            // icon spans 69 to 93.
            int left = canvasHalfW + (int) (canvasHalfW * Math.cos(EDIT_ICON_ANGLE));
            int top = canvasHalfH + (int) (canvasHalfH * Math.cos(EDIT_ICON_ANGLE));

            editDrawable.setBounds(left - ehw, top - ehh, left + ehw, top + ehh);
            editDrawable.draw(canvas);
        }
    }
}
