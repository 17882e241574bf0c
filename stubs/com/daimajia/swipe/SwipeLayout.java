// Stand-in for the swipe-layout library (not served on Maven Central): a row whose front (last)
// child slides toward the start on a horizontal drag to lay bare the back (first) child.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    /** How the back view shows: LayDown keeps it in place under the sliding front. */
    public enum ShowMode {
        /**
         * This stub has only LayDown; the library also offers PullOut, where the back view slides
         * out along with the front.
         */
        LayDown
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private enum Status {
        CLOSED, MIDDLE, OPEN
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private ShowMode showMode = ShowMode.LayDown;
    private Status status = Status.CLOSED;

    // Gesture state
    private boolean tracking;
    private boolean dragging;
    private boolean tapToClose;
    private float downX;
    private float downY;
    private float dragStartTranslation;
    private VelocityTracker velocityTracker;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The mode is stored, but layout in this stub never reads it, unlike the library, where it
     * decides how the back view is placed.
     */
    public void setShowMode(ShowMode mode) {
        if (mode != null) {
            showMode = mode;
            requestLayout();
        }
    }

    public void addSwipeListener(SwipeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeSwipeListener(SwipeListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /** Snaps the front back over the back view. */
    public void close() {
        endGesture();
        settle(false);
    }

    // ---- layout ----

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View back = backView();
        if (back != null) {
            // The back view sits at the end side with its own width.
            LayoutParams lp = (LayoutParams) back.getLayoutParams();
            int w = back.getMeasuredWidth();
            int h = back.getMeasuredHeight();
            int l = isRtl()
                    ? getPaddingLeft() + lp.leftMargin
                    : (right - left) - getPaddingRight() - lp.rightMargin - w;
            int t = getPaddingTop() + lp.topMargin;
            back.layout(l, t, l + w, t + h);
        }
        View front = frontView();
        if (front != null) {
            // Keep an open row fully open if the back view's width changed.
            if (status == Status.OPEN) {
                front.setTranslationX(openTranslation());
            } else if (status == Status.CLOSED) {
                front.setTranslationX(0f);
            }
        }
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSwipe()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                beginGesture(ev);
                // While open, a tap on the row closes it rather than clicking it.
                tapToClose = status == Status.OPEN && isOnFront(ev.getX(), ev.getY());
                return tapToClose;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                if (!dragging && checkDragStart(ev)) {
                    dragTo(ev.getX());
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endGesture();
                return false;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canSwipe()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No child took the touch: follow it ourselves.
                if (!tracking) {
                    beginGesture(ev);
                    tapToClose = status == Status.OPEN && isOnFront(ev.getX(), ev.getY());
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                if (!dragging) {
                    checkDragStart(ev);
                }
                if (dragging) {
                    dragTo(ev.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
                trackVelocity(ev);
                if (dragging) {
                    release();
                } else if (tapToClose && isOnFront(ev.getX(), ev.getY())) {
                    close();
                }
                endGesture();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    release();
                }
                endGesture();
                return true;
            default:
                return true;
        }
    }

    private void beginGesture(MotionEvent ev) {
        endGesture();
        tracking = true;
        downX = ev.getX();
        downY = ev.getY();
        velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
    }

    // True once a horizontal move passes the touch slop; a vertical one is left to the parent.
    private boolean checkDragStart(MotionEvent ev) {
        if (!tracking) {
            return false;
        }
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        if (dy > touchSlop && dy > dx) {
            tracking = false;
            tapToClose = false;
            return false;
        }
        if (dx > touchSlop && dx >= dy) {
            dragging = true;
            tapToClose = false;
            View front = frontView();
            dragStartTranslation = front == null ? 0f : front.getTranslationX();
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return false;
    }

    private void dragTo(float x) {
        setFrontTranslation(dragStartTranslation + (x - downX));
    }

    private void release() {
        float xvel = 0f;
        float yvel = 0f;
        if (velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(1000);
            xvel = velocityTracker.getXVelocity();
            yvel = velocityTracker.getYVelocity();
        }
        for (SwipeListener l : snapshot()) {
            l.onHandRelease(this, xvel, yvel);
        }
        View front = frontView();
        float shown = front == null ? 0f : Math.abs(front.getTranslationX());
        settle(shown > backWidth() / 2f);
    }

    private void endGesture() {
        tracking = false;
        dragging = false;
        tapToClose = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    // ---- state ----

    // Moves the front during a drag, reporting the start of an open or close and each update.
    private void setFrontTranslation(float translation) {
        View front = frontView();
        if (front == null) {
            return;
        }
        float open = openTranslation();
        float clamped = open < 0 ? Math.max(open, Math.min(0f, translation))
                : Math.min(open, Math.max(0f, translation));
        if (clamped == front.getTranslationX()) {
            return;
        }
        if (status == Status.CLOSED) {
            status = Status.MIDDLE;
            for (SwipeListener l : snapshot()) {
                l.onStartOpen(this);
            }
        } else if (status == Status.OPEN) {
            status = Status.MIDDLE;
            for (SwipeListener l : snapshot()) {
                l.onStartClose(this);
            }
        }
        front.setTranslationX(clamped);
        dispatchUpdate(front);
    }

    // Snaps straight to fully open or closed (no animation).
    private void settle(boolean open) {
        View front = frontView();
        if (front != null) {
            float target = open ? openTranslation() : 0f;
            if (front.getTranslationX() != target) {
                front.setTranslationX(target);
                dispatchUpdate(front);
            }
        }
        if (open) {
            if (status != Status.OPEN) {
                status = Status.OPEN;
                for (SwipeListener l : snapshot()) {
                    l.onOpen(this);
                }
            }
        } else if (status != Status.CLOSED) {
            if (status == Status.OPEN) {
                for (SwipeListener l : snapshot()) {
                    l.onStartClose(this);
                }
            }
            status = Status.CLOSED;
            for (SwipeListener l : snapshot()) {
                l.onClose(this);
            }
        }
    }

    private void dispatchUpdate(View front) {
        int leftOffset = front.getLeft() + Math.round(front.getTranslationX());
        int topOffset = front.getTop();
        for (SwipeListener l : snapshot()) {
            l.onUpdate(this, leftOffset, topOffset);
        }
    }

    private List<SwipeListener> snapshot() {
        return new ArrayList<>(listeners);
    }

    // ---- helpers ----

    private boolean canSwipe() {
        return isEnabled() && getChildCount() >= 2 && backWidth() > 0;
    }

    private View backView() {
        return getChildCount() >= 2 ? getChildAt(0) : null;
    }

    private View frontView() {
        return getChildCount() >= 2 ? getChildAt(getChildCount() - 1) : null;
    }

    private int backWidth() {
        View back = backView();
        if (back == null) {
            return 0;
        }
        return back.getWidth() > 0 ? back.getWidth() : back.getMeasuredWidth();
    }

    // The front moves toward the start: left in LTR, right in RTL.
    private float openTranslation() {
        return isRtl() ? backWidth() : -backWidth();
    }

    private boolean isRtl() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    private boolean isOnFront(float x, float y) {
        View front = frontView();
        if (front == null) {
            return false;
        }
        float tx = front.getTranslationX();
        return x >= front.getLeft() + tx && x < front.getRight() + tx
                && y >= front.getTop() && y < front.getBottom();
    }
}
