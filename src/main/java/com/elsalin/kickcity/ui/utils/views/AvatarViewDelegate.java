/*
 * Does the actual drawing for AvatarView. With a bitmap, it fills a circle through a BitmapShader;
 * without one, it fills a circle in the user's color with centered initials. A border stroke is
 * drawn on top in both cases. A bitmap from setAvatar is marked unscaled, and its shader is built
 * lazily on the next size change or draw. At that point the bitmap is resized to the view and
 * cropped square if the view is square. fitUser and reset drop the bitmap, so initials show until
 * the next one arrives.
 */
package com.elsalin.kickcity.ui.utils.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.kt.backend.entities.ShortUserInfo;
import com.elsalin.kickcity.kt.backend.entities.User;
import com.elsalin.kickcity.kt.backend.utils.ImageUtils;
import com.elsalin.kickcity.kt.backend.utils.StringUtils;
import com.elsalin.kickcity.ui.utils.UiUtils;

public class AvatarViewDelegate extends ViewDelegate {

    int whiteColor;
    private final AvatarView viewTarget;

    private final Rect bounds = new Rect();

    private int borderWidth;
    private int borderColor;

    private String username;

    private Paint solidPaint;
    private Paint strokePaint;
    private Paint avatarPaint;
    private Paint userLettersPaint;

    private Bitmap avatarBitmap;
    /**
     * Cleared by setAvatar. updatePaintShader scales the bitmap only while this is false, so each
     * bitmap is resized once.
     */
    private boolean imageScaled = true;

    public AvatarViewDelegate(AvatarView viewTarget, int borderWidth, int borderColor) {
        this.viewTarget = viewTarget;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;

        init(viewTarget.getContext());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePaintShader(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int widht = canvas.getWidth();
        int height = canvas.getHeight();
        // Example: a 96×80 canvas with border 4 gives outer radius 40, inner radius 36 and a
        // letter text size of 24.
        int outerRadius = Math.min(widht, height) / 2;
        int innerRadius = Math.min(widht, height) / 2 - borderWidth;

        userLettersPaint.setTextSize(innerRadius / 1.5F);

        if (this.avatarBitmap != null) {
            // avatarPaint is null right after setAvatar; building it here covers a bitmap that
            // arrives when no further size change follows.
            if (avatarPaint == null) {
                updatePaintShader(widht, height);
            }
            canvas.drawCircle(widht / 2, height / 2, outerRadius, avatarPaint);
        } else {
            // The fill color is chosen per username by UiUtils.getUserColor.
            solidPaint.setColor(UiUtils.getUserColor(viewTarget.getContext(), username));
            canvas.drawCircle(widht / 2, height / 2, outerRadius, solidPaint);

            drawUserLetters(canvas);
        }

        strokePaint.setStrokeWidth(borderWidth);
        strokePaint.setColor(borderColor);
        // A stroke is centered on its path, so the radius shrinks by half the border to keep the
        // whole border inside the circle. Example: outer radius 40 and border 4 draw at radius 38,
        // covering 36 to 40.
        canvas.drawCircle(widht / 2, height / 2, outerRadius - borderWidth / 2, strokePaint);
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    /**
     * The bitmap is not scaled here; scaling waits for the next onSizeChanged or onDraw, which
     * both call updatePaintShader.
     */
    void setAvatar(Bitmap bitmap) {
        this.avatarBitmap = bitmap;
        this.avatarPaint = null;
        imageScaled = false;
    }

    /**
     * reset runs first so the old picture never shows for the new user; a null user keeps the
     * previous username.
     */
    public void fitUser(final User user) {
        reset();

        if (user != null) {
            this.username = StringUtils.getUsername(viewTarget.getContext(), user);
        }
    }

    public void fitUser(ShortUserInfo user) {
        reset();

        if (user != null) {
            this.username = user.getName();
        }
    }

    public void fitUser(String username) {
        reset();

        if (username != null) {
            this.username = username;
        }
    }

    /**
     * Only the picture is cleared; the username and border stay, so the next draw shows the
     * current initials.
     */
    public void reset() {
        this.avatarBitmap = null;
        this.avatarPaint = null;
    }

    private void updatePaintShader(int scaleWidth, int scaleHeight) {
        if (this.avatarBitmap != null && !imageScaled && scaleWidth != 0 && scaleHeight != 0) {

            // The stored bitmap is replaced by the scaled one, and imageScaled is set afterwards.
            // A later size change therefore does not rescale it until setAvatar runs again.
            this.avatarBitmap = ImageUtils.resizeWithAspectRatio(this.avatarBitmap, scaleWidth, scaleHeight);

            if (scaleHeight == scaleWidth) {
                this.avatarBitmap = ImageUtils.squareCenterCrop(this.avatarBitmap);
            }

            BitmapShader shader;
            // The shader is anchored at the canvas origin, and CLAMP repeats edge pixels wherever
            // the bitmap is smaller than the circle.
            shader = new BitmapShader(this.avatarBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            this.avatarPaint = new Paint();
            this.avatarPaint.setShader(shader);
            this.avatarPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

            imageScaled = true;
        }
    }

    private void drawUserLetters(Canvas canvas) {
        if (this.username != null) {
            String letters = StringUtils.getUserLetters(this.username);

            // An empty result from getUserLetters draws nothing, leaving only the colored circle.
            if (letters.length() != 0) {

                userLettersPaint.getTextBounds(letters, 0, letters.length(), bounds);

                // Example: a 96-pixel canvas and text 30 pixels wide give x = 48 − 15 = 33.
                int x = (canvas.getWidth() / 2) - (bounds.width() / 2);

                // Shift the baseline so the text is vertically centered
                int y = (canvas.getHeight() / 2) - (int) ((userLettersPaint.descent() + userLettersPaint.ascent()) / 2);
                canvas.drawText(letters, x, y, userLettersPaint);
            }
        }
    }

    /**
     * Paints are created once here. strokePaint's width and color and userLettersPaint's text size
     * are set again on every draw.
     */
    private void init(Context context) {
        solidPaint = new Paint();
        solidPaint.setColor(ContextCompat.getColor(context, R.color.dark_gray));
        solidPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        userLettersPaint = new Paint();
        userLettersPaint.setColor(ContextCompat.getColor(context, R.color.white));
        userLettersPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        whiteColor = ContextCompat.getColor(context, R.color.dark_gray);
    }
}
