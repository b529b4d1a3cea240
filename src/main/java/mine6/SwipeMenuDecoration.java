/*
 * Slides rows of a RecyclerView horizontally to reveal a menu, for rows whose item view has at
 * least two children. The touch listener's onInterceptTouchEvent picks the row under the finger
 * once the horizontal drag passes touchSlop and makes it activeHolder. onTouchEvent then updates
 * swipeOffset from the pointer's x and redraws. onDraw applies the translation every frame, moving
 * activeHolder with the finger and snapping closingHolder to settleOffset. setActiveHolder hands
 * the previously active row over to closingHolder and picks its end position, and it tells the
 * parent to stop intercepting while a row is active.
 */
package mine6;

import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * RecyclerView 装饰类
 * 用来实现 item 侧滑显示菜单的效果
 */
public final class SwipeMenuDecoration extends RecyclerView.ItemDecoration implements RecyclerView.OnChildAttachStateChangeListener {
    /**
     * Row's left and top when it became active, or the settled offset when a settling row is taken
     * back; onDraw uses baseLeft plus swipeOffset minus the current left, so an unmoved row at
     * left 0 with swipeOffset -120 is translated by -120.
     */
    public float baseLeft;
    public float baseTop;

    /**
     * Row following the finger; while non-null, both touch callbacks claim the gesture.
     */
    public RecyclerView.ViewHolder activeHolder;
    /**
     * Row released by the finger, drawn at settleOffset by onDraw and dropped once that offset is
     * 0.
     */
    public RecyclerView.ViewHolder closingHolder;
    public RecyclerView recyclerView;
    public float swipeOffset;
    /**
     * Target translation of closingHolder: 0 means closed, -300 means held open.
     */
    public float settleOffset;
    public float downX;
    public int touchSlop;
    /**
     * Slot 0 receives the last translation computed for the active row in onDraw.
     */
    public final float[] offsetBuffer = new float[2];
    /**
     * -1 means no pointer is tracked; it is set on down and cleared on up or cancel.
     */
    public int activePointerId = -1;

    public SwipeMenuDecoration() {
        new ArrayList<>();
    }

    /**
     * 滑动默认值
     */
    private static final float SWIPE_OFFSET_DEFAULT = 300.0f;

    public final RecyclerView.OnItemTouchListener touchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent event) {
            Log.e("测试手势时间", "onInterceptTouchEvent=" + event.getAction());
            int action = event.getActionMasked();
            View mView;
            RecyclerView.ViewHolder swipingItem = null;
            // On down only the pointer and start x are recorded; no row is chosen until the drag
            // passes touchSlop.
            if (action == MotionEvent.ACTION_DOWN) {
                activePointerId = event.getPointerId(0);
                downX = event.getX();
            } else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
                activePointerId = -1;
                // Releasing hands the active row to setActiveHolder, which decides whether it
                // settles open or closed.
                setActiveHolder(null);
            } else {
                int activePointerIndex;
                // With no tracked pointer, the event only intercepts if a row is still active.
                if (activePointerId == -1) return activeHolder != null;
                activePointerIndex = event.findPointerIndex(activePointerId);
                if (activePointerIndex >= 0 && action == MotionEvent.ACTION_MOVE) {
                    if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // 当控件在滚动时不要干预
                        if (closingHolder != null) {
                            // A vertical scroll closes any row still settling by setting its
                            // target to 0.
                            settleOffset = 0.0f;
                            recyclerView.invalidate();
                        }

                    } else {
                        activePointerId = event.getPointerId(0);
                        recyclerView.getLayoutManager();
                        float offsetX = event.getX(event.findPointerIndex(activePointerId));
                        if (Math.abs(offsetX - downX) < touchSlop)
                            return activeHolder != null;

                        float x = event.getX(), y = event.getY();

                        // 找到符合点击的item，优先判断正在滑动的item是否仍在触点下
                        if (activeHolder != null) {
                            mView = activeHolder.itemView;
                            // The active row is hit-tested at its shifted position, so a row slid
                            // left is still found under the finger; otherwise the child under the
                            // touch point is used.
                            float left = baseLeft + swipeOffset;
                            float top = baseTop;
                            if (!(x >= left && x <= left + mView.getWidth()
                                    && y >= top && y <= top + mView.getHeight())) {
                                mView = recyclerView.findChildViewUnder(x, y);
                            }
                        } else {
                            mView = recyclerView.findChildViewUnder(x, y);
                        }

                        if (mView != null) {
                            swipingItem = recyclerView.getChildViewHolder(mView);
                        }

                        // Rows with fewer than two children cannot be swiped, and the row that is
                        // already active needs no switch.
                        if (swipingItem == null || activeHolder == swipingItem
                                || ((ViewGroup) swipingItem.itemView).getChildCount() < 2)
                            return activeHolder != null;

                        float dX = event.getX(activePointerIndex) - downX;
                        if (Math.abs(dX) >= touchSlop) {
                            swipeOffset = 0.0f;
                            if (dX > 0.0f) {
                                // Dragging right on the settling row makes it active again, with
                                // baseLeft at its settled offset: with left 0 and settleOffset
                                // -300, a 100 px drag draws it at -200, so it closes gradually.
                                if (closingHolder == swipingItem) {
                                    activeHolder = closingHolder;
                                    baseLeft = settleOffset;

                                    closingHolder = null;
                                    settleOffset = 0.0f;
                                }
                            } else {
                                // Dragging left first makes any settling row active again, so that
                                // setActiveHolder below turns it back into the closing row with
                                // target 0. If it is the same row, setActiveHolder returns early
                                // and the row continues from its settled offset.
                                if (closingHolder != null) {
                                    activeHolder = closingHolder;
                                    baseLeft = settleOffset;

                                    closingHolder = null;
                                }
                                setActiveHolder(swipingItem);
                            }
                        }
                    }
                }
            }
            // Returning true while a row is active makes RecyclerView send the rest of the gesture
            // to onTouchEvent.
            return activeHolder != null;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent event) {
            Log.e("测试手势时间", "onTouchEvent=" + event.getAction());
            int action = event.getActionMasked();
            int activePointerIndex = event.findPointerIndex(activePointerId);
            if (activeHolder == null) {
                return;
            }

            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    if (activePointerIndex >= 0) {
                        // The offset is the total distance from the down x, not from where the
                        // slop was crossed.
                        swipeOffset = event.getX(activePointerIndex) - downX;

                        recyclerView.invalidate();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Up or cancel settles the row through setActiveHolder and forgets the
                    // pointer.
                    setActiveHolder(null);
                    activePointerId = -1;
                    break;

                case MotionEvent.ACTION_POINTER_UP:

                    int actionIndex = event.getActionIndex();

                    // When the tracked pointer lifts, tracking moves to whichever of pointer
                    // indices 0 and 1 is the other one, and swipeOffset takes the lifting
                    // pointer's last x.
                    if (event.getPointerId(actionIndex) == activePointerId) {

                        activePointerId = event.getPointerId(actionIndex == 0 ? 1 : 0);

                        swipeOffset = event.getX(actionIndex) - downX;
                    }
                    break;
            }
        }
    };

    /**
     * Offsets are clamped to 0 or below, so only leftward slides show. Child 1 is translated by
     * the offset and child 0 is scaled by -offset/300 around x 300. For example, -150 moves child
     * 1 left by 150 px and scales child 0 to 0.5, while +40 leaves child 1 in place and child 0 at
     * scale 0.
     */
    public static void applySwipeOffset(RecyclerView.ViewHolder holder, float offset) {
        offset = Math.min(0, offset);
        ((ViewGroup) holder.itemView).getChildAt(1).setTranslationX(offset);
        ((ViewGroup) holder.itemView).getChildAt(0).setScaleX(-offset / 300.0f);
        ((ViewGroup) holder.itemView).getChildAt(0).setPivotX(300);
    }

    /**
     * The new row records its left and top as the drag base. The parent is asked not to intercept
     * while any row is active.
     */
    public final void setActiveHolder(RecyclerView.ViewHolder holder) {
        if (holder == activeHolder) {
            // Calling with null when nothing is active still closes a settling row.
            if (holder == null && closingHolder != null) {
                settleOffset = 0.0f;
                recyclerView.invalidate();
            }
            return;
        }

        if (activeHolder != null) {
            if (activeHolder.itemView.getParent() != null) {
                closingHolder = activeHolder;

                // end is +300 or -300 depending on drag direction.
                float end = Math.signum(swipeOffset) * SWIPE_OFFSET_DEFAULT;

                if (holder == null) {
                    if (swipeOffset > 0.0f) {
                        settleOffset = 0.0f;
                    } else {
                        // After a left release, the row stays open at -300 only if child 1 has
                        // moved past a third of that: translation -120 is below -100 and stays
                        // open, while -80 closes to 0.
                        if (((ViewGroup) closingHolder.itemView).getChildAt(1).getTranslationX() < (end / 3.0f)) {
                            settleOffset = end;
                        } else {
                            settleOffset = 0.0f;
                        }
                    }
                } else {
                    // Switching to another row always closes the previous one.
                    settleOffset = 0.0f;
                }
            }
            activeHolder = null;
        }

        if (holder != null) {
            baseLeft = holder.itemView.getLeft();
            baseTop = holder.itemView.getTop();

            activeHolder = holder;
        }

        ViewParent parent = recyclerView.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(activeHolder != null);
        }
        recyclerView.invalidate();
    }


    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // The closing row is drawn at its target each frame; once the target is 0 it is drawn
        // closed and dropped.
        if (closingHolder != null) {
            int row = c.save();
            applySwipeOffset(closingHolder, settleOffset);
            c.restoreToCount(row);

            if (settleOffset == 0.0f) closingHolder = null;
        }

        float transX = 0.0f;

        if (activeHolder != null) {
            transX = baseLeft + swipeOffset - activeHolder.itemView.getLeft();
            offsetBuffer[0] = transX;
        }

        if (activeHolder != null) {
            int save = c.save();
            applySwipeOffset(activeHolder, transX);
            c.restoreToCount(save);
        }
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
    }
}
