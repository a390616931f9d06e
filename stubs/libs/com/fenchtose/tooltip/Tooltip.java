// Stand-in for the fenchtose Tooltip library: lays a content view beside its anchor inside a root view, with a tip pointing at it.
package com.fenchtose.tooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.view.ViewCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * A full-size overlay, added to the builder's root, that measures its one content child within the
 * root less the padding on each side and places it on the chosen side of the anchor, using the
 * anchor's window position relative to its own. With autoAdjust it flips to the opposite side
 * (position ^ 1) when the chosen side doesn't fit but that one does, then clamps the content
 * inside the padding. With a Tip it draws a rounded bubble and a triangle whose point touches the
 * anchor, and puts the pivot there so animations grow from it. show attaches the overlay at once,
 * or on the anchor's first pre-draw when checkForPreDraw is set and the anchor isn't laid out yet.
 * dismiss runs the out animation before removing the view, and a cancelable tooltip dismisses
 * itself on ACTION_DOWN.
 */
public class Tooltip extends ViewGroup {
    public static final int TOP = 0;
    public static final int BOTTOM = 1;
    public static final int LEFT = 2;
    public static final int RIGHT = 3;

    private final Builder builder;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tipPath = new Path();
    private final RectF bubble = new RectF();

    private Tooltip(Builder builder) {
        super(builder.context);
        this.builder = builder;
        if (builder.tip != null) paint.setColor(builder.tip.color);
        addView(builder.content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        int room = 2 * builder.padding;
        builder.content.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - room), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(Math.max(0, height - room), MeasureSpec.AT_MOST));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = builder.content;
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int[] at = new int[2];
        int[] me = new int[2];
        builder.anchor.getLocationInWindow(at);
        getLocationInWindow(me);
        Rect anchor = new Rect(at[0] - me[0], at[1] - me[1], 0, 0);
        anchor.right = anchor.left + builder.anchor.getWidth();
        anchor.bottom = anchor.top + builder.anchor.getHeight();

        int tipHeight = builder.tip == null ? 0 : builder.tip.height;
        int position = builder.position;
        if (builder.autoAdjust && !fits(position, anchor, w, h, tipHeight) && fits(position ^ 1, anchor, w, h, tipHeight)) {
            position ^= 1; // TOP <-> BOTTOM, LEFT <-> RIGHT
        }
        int x, y;
        switch (position) {
            case TOP: x = anchor.centerX() - w / 2; y = anchor.top - tipHeight - h; break;
            case BOTTOM: x = anchor.centerX() - w / 2; y = anchor.bottom + tipHeight; break;
            case LEFT: x = anchor.left - tipHeight - w; y = anchor.centerY() - h / 2; break;
            default: x = anchor.right + tipHeight; y = anchor.centerY() - h / 2; break;
        }
        if (builder.autoAdjust) {
            x = Math.max(builder.padding, Math.min(x, getWidth() - builder.padding - w));
            y = Math.max(builder.padding, Math.min(y, getHeight() - builder.padding - h));
        }
        content.layout(x, y, x + w, y + h);
        bubble.set(x, y, x + w, y + h);

        // The tip's base lies on the content's edge facing the anchor, its point touches the anchor.
        tipPath.reset();
        float pointX, pointY;
        if (builder.tip != null) {
            float half = builder.tip.width / 2f;
            boolean vertical = position == TOP || position == BOTTOM;
            float along = vertical
                    ? Math.max(x + half, Math.min(anchor.centerX(), x + w - half))
                    : Math.max(y + half, Math.min(anchor.centerY(), y + h - half));
            float base = position == TOP ? y + h : position == BOTTOM ? y : position == LEFT ? x + w : x;
            float point = position == TOP || position == LEFT ? base + tipHeight : base - tipHeight;
            if (vertical) {
                tipPath.moveTo(along - half, base);
                tipPath.lineTo(along, point);
                tipPath.lineTo(along + half, base);
                pointX = along;
                pointY = point;
            } else {
                tipPath.moveTo(base, along - half);
                tipPath.lineTo(point, along);
                tipPath.lineTo(base, along + half);
                pointX = point;
                pointY = along;
            }
            tipPath.close();
        } else {
            pointX = anchor.centerX();
            pointY = anchor.centerY();
        }
        // Animations grow out of the tip's point.
        setPivotX(pointX);
        setPivotY(pointY);
        if (builder.debug) {
            Log.d("Tooltip", "anchor " + anchor + ", side " + position + ", content " + bubble);
        }
    }

    private boolean fits(int position, Rect anchor, int w, int h, int tipHeight) {
        switch (position) {
            case TOP: return anchor.top - tipHeight - h >= builder.padding;
            case BOTTOM: return anchor.bottom + tipHeight + h <= getHeight() - builder.padding;
            case LEFT: return anchor.left - tipHeight - w >= builder.padding;
            default: return anchor.right + tipHeight + w <= getWidth() - builder.padding;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (builder.tip != null) {
            canvas.drawRoundRect(bubble, builder.tip.radius, builder.tip.radius, paint);
            canvas.drawPath(tipPath, paint);
        }
        super.dispatchDraw(canvas);
    }

    /** A cancelable tooltip goes on any tap that reaches it; otherwise taps pass to the views below. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!builder.cancelable) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) dismiss();
        return true;
    }

    private void attach() {
        builder.root.addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (builder.animation != null) builder.animation.animate(this, true, null);
    }

    public void dismiss() {
        final ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) return;
        Runnable remove = new Runnable() {
            @Override
            public void run() {
                parent.removeView(Tooltip.this);
            }
        };
        if (builder.animation != null) {
            builder.animation.animate(this, false, remove);
        } else {
            remove.run();
        }
    }

    /** The tip: its base width, how far it stands out, its colour, and the corner radius of the bubble behind the content. */
    public static class Tip {
        final int width;
        final int height;
        final int color;
        final int radius;

        public Tip(int width, int height, int color, int radius) {
            this.width = width;
            this.height = height;
            this.color = color;
            this.radius = radius;
        }
    }

    public static class Builder {
        private final Context context;
        private View anchor;
        private int position;
        private View content;
        private ViewGroup root;
        private Tip tip;
        private int padding;
        private TooltipAnimation animation;
        private boolean autoAdjust;
        private boolean checkForPreDraw;
        private boolean cancelable;
        private boolean debug;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchor(View anchor, int position) {
            this.anchor = anchor;
            this.position = position;
            return this;
        }

        public Builder content(View content) {
            this.content = content;
            return this;
        }

        public Builder into(ViewGroup root) {
            this.root = root;
            return this;
        }

        public Builder withTip(Tip tip) {
            this.tip = tip;
            return this;
        }

        /** The least distance between the content and the root's edges. */
        public Builder withPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public Builder animate(TooltipAnimation animation) {
            this.animation = animation;
            return this;
        }

        /** Moves the tooltip to the anchor's other side when it does not fit, and keeps it inside the root. */
        public Builder autoAdjust(boolean autoAdjust) {
            this.autoAdjust = autoAdjust;
            return this;
        }

        /** Waits for the anchor's first layout before showing. */
        public Builder checkForPreDraw(boolean checkForPreDraw) {
            this.checkForPreDraw = checkForPreDraw;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Logs where the tooltip is laid. */
        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Tooltip show() {
            final Tooltip tooltip = new Tooltip(this);
            if (checkForPreDraw && !ViewCompat.isLaidOut(anchor)) {
                anchor.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        anchor.getViewTreeObserver().removeOnPreDrawListener(this);
                        tooltip.attach();
                        return true;
                    }
                });
            } else {
                tooltip.attach();
            }
            return tooltip;
        }
    }
}
