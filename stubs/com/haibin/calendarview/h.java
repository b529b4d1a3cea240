// Stand-in for calendarview: the calendar's look settings, under the short field names the month
// views read. Sizes in px, colours as ARGB ints.
package com.haibin.calendarview;

import mine2.CalendarDate;

public class h {
    /** Month title text size. */
    public float A;
    /** Week bar text size. */
    public float y;
    /** Day text size. */
    public float z;
    /** Week bar height. */
    public int B;
    /** Month title height. */
    public int C;
    /** Week bar text colour. */
    public int D;
    /** Day text colour (current month). */
    public int E;
    /** Weekend day text colour. */
    public int F;
    /** Selected lunar text colour. */
    public int G;
    /** Today's text colour. */
    public int H;
    /** Month title text colour. */
    public int I;
    /** Default scheme colour. */
    public int O;
    /** First day of the week: 0 or 1 = Sunday, 2 = Monday, ... */
    public int b;
    /** Left inset. */
    public int r;
    /** Right inset. */
    public int s;
    /** Top inset. */
    public int t;
    /** Gap between the week bar and the month title. */
    public int u;
    /** Today. */
    public CalendarDate p0;
}
