// Host stand-in: the host's clickable span base (an android.text.style.ClickableSpan).
package com.selmero.reader.util;

public abstract class ClickableSpan extends android.text.style.ClickableSpan {
}
