/*
 * Lets a user drag a RecyclerView row left to reveal an action view, by sliding the row's second
 * child and scaling its first child horizontally. The item touch listener records the down X,
 * handleMove picks a row once the drag passes the touch slop, and from then on the gesture is
 * intercepted so onTouchEvent updates deltaX and invalidates. onDraw does the actual moving,
 * applying the drag offset to the dragged row and a settle offset to a released row. On release,
 * setSwipedHolder(null) turns the dragged row into the closing row, which holds open at -300 or
 * shuts at 0. setRecyclerView must be called to register the listeners, and swiped item views must
 * be ViewGroups with at least two children.
 */
package mine5;

import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import static java.lang.Math.abs;
import static java.lang.Math.min;
import static java.lang.Math.signum;

public class SwipeRevealDecoration extends RecyclerView.ItemDecoration implements RecyclerView.OnChildAttachStateChangeListener {

    private RecyclerView recyclerView;

    List<Object> items = new ArrayList<>();

    private int touchSlop;
    int activePointerId = MotionEvent.INVALID_POINTER_ID;
    float downX;
    /**
     * Distance of the active pointer from downX, negative when dragging left; reset to 0 when a
     * new row starts swiping.
     */
    float deltaX;

    private RecyclerView.ViewHolder closingHolder;

    /**
     * Offset onDraw applies to closingHolder: -300 keeps its actions revealed, 0 closes it.
     */
    float settleOffset;

    private RecyclerView.ViewHolder swipedHolder;
    /**
     * Origin added to deltaX in computeHolderOffset: the row's left edge for a fresh swipe, or the
     * settle offset when an open row is grabbed again.
     */
    private float holderStartX;
    private float holderTop;

    /**
     * Closes a released row by zeroing its settle offset; onDraw then applies 0 and drops
     * closingHolder. Does nothing when no row was released.
     */
    private void resetSettleOffset() {
        if (closingHolder != null) {
            settleOffset = 0;
            recyclerView.invalidate();
        }
    }

    private void detachFromRecyclerView() {
        recyclerView.removeItemDecoration(this);
        recyclerView.removeOnItemTouchListener(touchListener);
        recyclerView.removeOnChildAttachStateChangeListener(this);
    }

    /**
     * Returns a row only once the active pointer has moved at least touchSlop horizontally from
     * downX; shorter moves, or a point over no child, give null.
     */
    private RecyclerView.ViewHolder findHolderForSwipe(MotionEvent event) {

        recyclerView.getLayoutManager();
        final int pointerIndex = event.findPointerIndex(activePointerId);
        final float totalX = event.getX(pointerIndex) - downX;
        if (abs(totalX) < touchSlop) {
            return null;
        }

        final View child = findTouchedView(event);
        if (child == null) {
            return null;
        }

        return recyclerView.getChildViewHolder(child);
    }

    /**
     * With holderStartX set to getLeft() this equals deltaX, e.g. left 0 and deltaX -120 give
     * -120.
     */
    private void computeHolderOffset(float[] container) {
        container[0] = holderStartX + deltaX - swipedHolder.itemView.getLeft();
    }

    private float getActionTranslationX(RecyclerView.ViewHolder holder) {
        final ViewGroup itemView = (ViewGroup) holder.itemView;
        final View menuItem = itemView.getChildAt(1);
        return menuItem.getTranslationX();
    }

    private static boolean isPointInView(View view, float x, float y, float viewX, float viewY) {
        return x >= viewX
                && x <= viewX + view.getWidth()
                && y >= viewY
                && y <= viewY + view.getHeight();
    }

    /**
     * Offsets above 0 are clamped, so rows only move left. Child 1 slides by the offset and child
     * 0 scales by its size over 300 around a pivot 300 px in: -150 gives scale 0.5, -300 gives 1,
     * and further left keeps growing past 1.
     */
    private void applyOffset(RecyclerView.ViewHolder holder, float offset) {
        offset = min(0, offset);
        ViewGroup itemView = ((ViewGroup) holder.itemView);
        itemView.getChildAt(1).setTranslationX(offset);
        itemView.getChildAt(0).setScaleX(-offset / 300);
        itemView.getChildAt(0).setPivotX(300);
    }

    private final RecyclerView.OnItemTouchListener touchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
            Log.e("测试手势时间", "onInterceptTouchEvent=" + event.getAction());
            final int action = event.getActionMasked();

            if (action == MotionEvent.ACTION_DOWN) {
                activePointerId = event.getPointerId(0);
                downX = event.getX();
            } else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                setSwipedHolder(null);
            } else if (activePointerId != MotionEvent.INVALID_POINTER_ID) {
                final int pointerIndex = event.findPointerIndex(activePointerId);
                if (pointerIndex >= 0) {
                    handleMove(action, event, pointerIndex);
                }
            }

            // Returning true once a row is chosen makes RecyclerView send the rest of the gesture
            // to onTouchEvent instead of scrolling.
            return swipedHolder != null;
        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
            Log.e("测试手势时间", "onTouchEvent=" + event.getAction());
            final int action = event.getActionMasked();
            final int pointerIndex = event.findPointerIndex(activePointerId);
            if (swipedHolder == null) {
                return;
            }

            switch (action) {
                case MotionEvent.ACTION_MOVE: {
                    if (pointerIndex >= 0) {
                        updateDeltaX(event, pointerIndex);
                        SwipeRevealDecoration.this.recyclerView.invalidate();
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    setSwipedHolder(null);
                    activePointerId = MotionEvent.INVALID_POINTER_ID;
                    break;
                }
                // When the tracked finger lifts, tracking moves to the other of the first two
                // pointers, and deltaX is recomputed from the lifted pointer's last X.
                case MotionEvent.ACTION_POINTER_UP: {
                    final int pointerIndexOfRemoved = event.getActionIndex();
                    final int pointerId = event.getPointerId(pointerIndexOfRemoved);
                    if (pointerId == activePointerId) {
                        activePointerId = event.getPointerId(pointerIndexOfRemoved == 0 ? 1 : 0);
                        updateDeltaX(event, pointerIndexOfRemoved);
                    }
                    break;
                }
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    };

    void handleMove(int action, MotionEvent event, int pointerIndex) {
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                // Once the list itself is being dragged, no swipe starts and any open row is told
                // to close.
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                    resetSettleOffset();
                    return;
                }

                activePointerId = event.getPointerId(0);
                final RecyclerView.ViewHolder swHolder = findHolderForSwipe(event);

                if (swHolder == null || swipedHolder == swHolder) {
                    return;
                }

                // Rows without a second child have no action view, so they are never swiped.
                if (((ViewGroup) swHolder.itemView).getChildCount() < 2) return;

                final float totalX = event.getX(pointerIndex) - downX;
                if (abs(totalX) < touchSlop) return;
                deltaX = 0;
                // A rightward move only matters on the open row: it becomes the dragged row
                // starting from its open offset, so it can be pushed shut; rightward moves on
                // other rows are ignored.
                if (totalX > 0) {
                    if (closingHolder == swHolder) {
                        swipedHolder = closingHolder;
                        holderStartX = settleOffset;
                        closingHolder = null;
                        settleOffset = 0;
                    }
                    return;
                }

                // An open row is first made the dragged row at its open offset. If it is the
                // touched row, setSwipedHolder sees the same holder and keeps that origin, so
                // settleOffset -300 and deltaX -20 draw at -320 when getLeft() is 0; if another
                // row is touched, setSwipedHolder closes the open one and starts the new one.
                if (closingHolder != null) {
                    swipedHolder = closingHolder;
                    holderStartX = settleOffset;
                    closingHolder = null;
                }
                setSwipedHolder(swHolder);
            }
        }
    }

    private final float[] touchPosition = new float[2];

    View findTouchedView(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();
        if (swipedHolder != null) {
            final View view = swipedHolder.itemView;
            if (isPointInView(view, x, y, this.holderStartX + deltaX, holderTop)) {
                return view;
            }
        }

        return recyclerView.findChildViewUnder(x, y);
    }

    /**
     * The outgoing row, if still attached to a parent, becomes closingHolder; a detached one is
     * just dropped. Re-passing the current row changes nothing.
     */
    void setSwipedHolder(RecyclerView.ViewHolder holder) {
        if (holder == this.swipedHolder) {
            if (holder == null) {
                resetSettleOffset();
            }
            return;
        }

        if (this.swipedHolder != null) {
            if (this.swipedHolder.itemView.getParent() != null) {
                closingHolder = this.swipedHolder;
                final float actionWidth = 300;
                // A release after deltaX -150 gives offsetX -300 and a threshold of -100; a
                // translation of -150 passes, so the row settles at -300, while a -80 drag settles
                // at 0. Handing over to another row always settles at 0.
                final float offsetX = signum(deltaX) * actionWidth;
                // Released item stays open once its actions are revealed past a third of their width
                if (holder == null && !(deltaX > 0) && getActionTranslationX(closingHolder) < offsetX / 3) {
                    settleOffset = offsetX;
                } else {
                    settleOffset = 0;
                }
            }
            this.swipedHolder = null;
        }

        if (holder != null) {
            holderStartX = holder.itemView.getLeft();
            holderTop = holder.itemView.getTop();
            swipedHolder = holder;
        }

        // Ancestors may not intercept while a row is dragged, and may again once it is released.
        final ViewParent parent = recyclerView.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(swipedHolder != null);
        }

        recyclerView.invalidate();
    }

    void updateDeltaX(MotionEvent event, int pointerIndex) {
        deltaX = event.getX(pointerIndex) - downX;
    }

    private void attachToRecyclerView() {
        final ViewConfiguration configuration = ViewConfiguration.get(recyclerView.getContext());
        touchSlop = configuration.getScaledTouchSlop();

        recyclerView.addItemDecoration(this);
        recyclerView.addOnItemTouchListener(touchListener);
        recyclerView.addOnChildAttachStateChangeListener(this);
    }

    public void setRecyclerView(RecyclerView rv) {
        if (recyclerView == rv) {
            return;
        }

        if (recyclerView != null) {
            detachFromRecyclerView();
        }

        recyclerView = rv;

        if (recyclerView != null) {
            attachToRecyclerView();
        }
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (closingHolder != null) {
            final int save = c.save();
            applyOffset(closingHolder, settleOffset);
            c.restoreToCount(save);
            // A closed row is forgotten once its 0 offset is applied; an open row stays as
            // closingHolder and is reapplied each frame.
            if (settleOffset == 0) {
                closingHolder = null;
            }
        }

        float translationX = 0;
        if (swipedHolder != null) {
            computeHolderOffset(touchPosition);
            translationX = touchPosition[0];
        }

        if (swipedHolder != null) {
            final int save = c.save();
            applyOffset(swipedHolder, translationX);
            c.restoreToCount(save);
        }
    }

}
