/*
 * Draws one month as a custom View: a week bar, an optional row of seven weekday cells, and a grid
 * of day cells seven to a row, while subclasses do the actual drawing of each piece. setup must
 * run first, because it stores the settings object that updateSize, getMonthViewTop and onDraw all
 * read, and it sets text size and colour on the paints. updateSize then fixes the view size, the
 * row height and three baselines from the paints' font metrics. onDraw lays out every cell from
 * those values and from items.
 */
package mine2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.haibin.calendarview.h;

import java.util.ArrayList;

public abstract class BaseMonthView extends View {

    public Paint textPaint;
    public Paint secondaryPaint;
    public Paint schemePaint;
    public Paint weekendPaint;
    public Paint lunarSelectedPaint;
    public Paint todayPaint;
    public Paint weekHeaderPaint;
    public Paint monthTitlePaint;
    public float dayBaseline;
    public float weekBaseline;
    public float titleBaseline;
    public int rowHeight;
    public int columnWidth;
    public int padding;
    public int weekRows;
    public int y;
    public int trailingDays;
    public h settings;
    /**
     * Holds CalendarDate entries in row-major order; onDraw casts each one and reads them one
     * after another, seven per row.
     */
    public ArrayList items;

    public BaseMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void updateSize(int width, int height) {
        Rect textBounds = new Rect();
        textPaint.getTextBounds("1", 0, 1, textBounds);
        // Keep room for at least twelve text lines below the header area
        int minHeight = textBounds.height() * 12 + getMonthViewTop();
        
        // A smaller requested height is raised to this floor; for example, "1" bounds 20 px tall
        // and a grid top of 100 px give a minimum of 340 px.
        if (height < minHeight) height = minHeight;
        
        // Writes into the existing layout params, so the view must already have them when this is
        // called.
        getLayoutParams().width = width;
        getLayoutParams().height = height;
        
        // The height below the grid top is always split into six rows, whatever weekRows is; 340
        // px with a 100 px top gives 40 px rows.
        rowHeight = (height - getMonthViewTop()) / 6;
        
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Centres text in a row: half the row height, minus the descent, plus half the full font
        // height; a 40 px row, descent 5 and top-to-bottom 24 give 20 - 5 + 12 = 27 px.
        dayBaseline = rowHeight / 2 - fm.descent + (fm.bottom - fm.top) / 2;
        
        fm = weekHeaderPaint.getFontMetrics();
        // The same centring formula, applied to settings.B here and to settings.C below for the
        // weekday and title baselines.
        weekBaseline = settings.B / 2 - fm.descent + (fm.bottom - fm.top) / 2;
        
        fm = monthTitlePaint.getFontMetrics();
        titleBaseline = settings.C / 2 - fm.descent + (fm.bottom - fm.top) / 2;
        
        // Requests a redraw so onDraw picks up the new row height and baselines.
        invalidate();
    }

    // Height of everything drawn above the day grid
    private int getMonthViewTop() {
        // Sum of settings.t, B, u and C. updateSize and onDraw both use it, so the row height and
        // the grid's top edge come from the same value.
        int total = settings.t;
        total += settings.B;
        total += settings.u;
        return total + settings.C;
    }

    /**
     * Called once per draw with the y field, settings.r and settings.t.
     */
    public abstract void drawWeekBar(Canvas canvas, int y, int startX, int top);

    /**
     * Called seven times per draw with a weekday index from 0 to 6, the cell's left edge, the top
     * t + B + u and the column width.
     */
    public abstract void drawWeekCell(Canvas canvas, int dayOfWeek, int x, int centerY, int cellWidth);

    /**
     * Receives the cell's left edge, the top of its row, whether the date has a scheme and whether
     * it equals settings.p0.
     */
    public abstract void drawDay(Canvas canvas, CalendarDate date, int x, int centerY, boolean hasRange, boolean isToday);

    @Override
    public final void onDraw(Canvas canvas) {
        // Recomputed on every draw from the current width minus settings.r and settings.s; a 720
        // px view with both at 10 px gives 100 px columns.
        columnWidth = (getWidth() - settings.r - settings.s) / 7;
        
        drawWeekBar(canvas, y, settings.r, settings.t);
        
        // The weekday row is drawn only when settings.C is positive.
        if (settings.C > 0) {
            // A positive settings.b is lowered by one, then the index wraps from 7 back to 0; b =
            // 2 gives cells 1, 2, 3, 4, 5, 6, 0, while b = 0 and b = 1 both start at 0.
            int firstDayOfWeek = settings.b > 0 ? settings.b - 1 : settings.b;
            int width = (getWidth() - settings.r - settings.s) / 7;
            
            for (int i = 0; i < 7; i++) {
                drawWeekCell(canvas, firstDayOfWeek, i * width + settings.r, settings.t + settings.B + settings.u, width);
                firstDayOfWeek++;
                if (firstDayOfWeek >= 7) {
                    firstDayOfWeek = 0;
                }
            }
        }
        
        // dayIndex counts every cell, drawn or not, so it stays in step with the order of items.
        int dayIndex = 0;
        for (int row = 0; row < weekRows; row++) {
            for (int col = 0; col < 7; col++) {
                CalendarDate date = (CalendarDate) items.get(dayIndex);
                
                // Stops all drawing once dayIndex exceeds items.size() minus trailingDays; with 42
                // items and trailingDays 5, indices 0 to 37 are handled and the method returns at
                // 38.
                if (dayIndex > items.size() - trailingDays) return;
                
                // Only dates flagged currentMonth are drawn; other cells stay blank but still use
                // up their index.
                if (date.currentMonth) {
                    int drawX = col * columnWidth + settings.r;
                    int drawY = row * rowHeight + getMonthViewTop();
                    
                    boolean isToday = date.equals(settings.p0);
                    boolean hasRange = date.hasScheme();
                    
                    // The scheme paint is recoloured only for scheme dates that do not equal
                    // settings.p0; a schemeColor of 0 falls back to settings.O.
                    if (hasRange && !isToday) {
                        schemePaint.setColor(date.schemeColor == 0 ? settings.O : date.schemeColor);
                    }
                    
                    drawDay(canvas, date, drawX, drawY, hasRange, isToday);
                }
                
                dayIndex++;
            }
        }
    }

    public final void setup(h settings) {
        this.settings = settings;
        Paint localTextPaint = this.textPaint;
        Paint localWeekendPaint = this.weekendPaint;
        Paint localSecondaryPaint = this.secondaryPaint;
        Paint localTodayPaint = this.todayPaint;
        Paint localLunarSelectedPaint = this.lunarSelectedPaint;
        Paint localWeekHeaderPaint = this.weekHeaderPaint;
        Paint localMonthTitlePaint = this.monthTitlePaint;
        
        // The paint fields are only read before this check, so a null argument just clears
        // settings and leaves the paints as they were; otherwise every paint field must already be
        // non-null.
        if (settings == null) return;
        
        // The five day-text paints share text size z. Weekend, today and lunar-selected paints get
        // their own colours, while the text and secondary paints share E.
        localTextPaint.setTextSize(settings.z);
        localWeekendPaint.setTextSize(settings.z);
        localSecondaryPaint.setTextSize(settings.z);
        localTodayPaint.setTextSize(settings.z);
        localLunarSelectedPaint.setTextSize(settings.z);
        
        localWeekendPaint.setColor(settings.F);
        localTextPaint.setColor(settings.E);
        localSecondaryPaint.setColor(settings.E);
        localTodayPaint.setColor(settings.H);
        localLunarSelectedPaint.setColor(settings.G);
        
        localWeekHeaderPaint.setTextSize(settings.y);
        localWeekHeaderPaint.setColor(settings.D);
        localMonthTitlePaint.setColor(settings.I);
        localMonthTitlePaint.setTextSize(settings.A);
    }
}
