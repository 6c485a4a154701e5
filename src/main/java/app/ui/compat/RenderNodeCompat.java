/*
 * Each method makes one platform call and adds only fixed values, such as node names, a zero
 * origin, a boolean flag or defStyleRes 0. Every wrapped platform method needs API 29 or newer, so
 * callers must check the level first.
 */
package app.ui.compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RenderNode;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import javax.net.ssl.SSLSocket;

/**
 * Static wrappers around platform calls on RenderNode, Window, RecyclerView and SSLSockets.
 */
public abstract class RenderNodeCompat {

  /**
   * Each call builds a new node; the two creators differ only in the name they pass.
   */
  public static RenderNode createOffscreenLayer() {
    return new RenderNode(/* name= */ "OffscreenLayer.main");
  }

  public static RenderNode createShadowLayer() {
    return new RenderNode(/* name= */ "OffscreenLayer.shadow");
  }

  public static void enableOverlappingRendering(RenderNode node) {
    node.setHasOverlappingRendering(/* hasOverlapping= */ true);
  }

  public static void setNodeAlpha(RenderNode node, float alpha) {
    node.setAlpha(alpha);
  }

  /**
   * Places the node at the origin: width 200 and height 100 give bounds 0, 0, 200, 100.
   */
  public static void setNodeSize(RenderNode node, int width, int height) {
    node.setPosition(
        /* left= */ 0,
        /* top= */ 0,
        /* right= */ width,
        /* bottom= */ height);
  }

  public static void setNodePosition(RenderNode node, int left, int top, int right, int bottom) {
    node.setPosition(left, top, right, bottom);
  }

  public static void disableStatusBarContrast(Window w) {
    w.setStatusBarContrastEnforced(false);
  }

  public static void saveStyleableAttributes(
      RecyclerView rv,
      Context context,
      int[] attrs,
      AttributeSet attrsSet,
      TypedArray ta,
      int att
      ) {
    rv.saveAttributeDataForStyleable(context, attrs, attrsSet, ta, att, /* defStyleRes= */ 0);
  }

  public static void enableSessionTickets(SSLSocket socket) {
    SSLSockets.setUseSessionTickets(socket, true);
  }
}
