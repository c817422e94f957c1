/*
 * A clickable text span that, on click, performs the stored accessibility action on the stored
 * node, passing its own span id so the action can tell which span was clicked.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibleClickableSpan extends ClickableSpan {
   public final int spanId;
   public final AccessibilityNodeInfoCompat accessibilityHost;
   public final int actionId;

   public AccessibleClickableSpan(int spanId, AccessibilityNodeInfoCompat accessibilityHost, int actionId) {
      this.spanId = spanId;
      this.accessibilityHost = accessibilityHost;
      this.actionId = actionId;
   }

   @Override
   public void onClick(View widget) {
      Bundle arguments = new Bundle();
      // The span id travels in the action's argument bundle under this fixed key.
      arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);

      accessibilityHost.performAction(this.actionId, arguments);

   }
}
