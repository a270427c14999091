/*
 * Walks the foreground view hierarchies into a tree of ImpressionNode, gives each node a
 * visibility score, and collects page data from every WebView it meets. scanView recurses through
 * the views; for each WebView it raises pendingWebViews and posts a WebViewInfoTask. handleMessage
 * counts each reply down, parses its JSON into a WebPageInfo and, outside snapshot mode, turns the
 * frames into nodes through addFrames. start runs the scan and sets isPending, and flushIfReady
 * calls the listener once nothing is pending. The lists are never cleared, so each instance suits
 * one scan.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebPageScanner implements Handler.Callback{
  public interface ScanListener {
    void onScanComplete(ImpressionNode rootNode, List<WebPageInfo> pageInfoList, List<ImpressionNode> nodesOfInterest);
  }

  /**
   * Set from each node created without a parent node, so after a scan it holds the last such node.
   */
  public ImpressionNode rootNode;
  public boolean isSnapshot;
  public ScanListener listener;
  /**
   * Flat list of every node kept in non-snapshot mode, covering both native views and web frames;
   * it is passed to the listener.
   */
  public ArrayList<ImpressionNode> nodes = new ArrayList<ImpressionNode>();
  /**
   * start replaces this main-looper handler with one on the caller's looper.
   */
  public Handler handler = new Handler(Looper.getMainLooper(), this);
  public List<WebPageInfo> pageInfos = new ArrayList<WebPageInfo>(
          2);//WebPage 的属性信息
  /**
   * Set only after start finishes scanning, so replies that arrive during the scan cannot fire the
   * listener early.
   */
  public boolean isPending = false;
  /**
   * Raised for each WebView found and lowered for each reply; the listener waits for zero.
   */
  public int pendingWebViews = 0;
  /**
   * Reused by scanView for global visible rects instead of allocating a new Rect per view.
   */
  public Rect tempRect = new Rect();

  @Override
  public boolean handleMessage(Message msg) {
    // Counted down first, so empty or unparsable replies still release the wait in flushIfReady.
    pendingWebViews--;
    WebView webView = (WebView) msg.obj;
    String response = msg.getData().getString("web_info");
    WebPageParser processor = new WebPageParser(webView, isSnapshot);
    WebPageInfo webPageInfo;
    if (!TextUtils.isEmpty(response)) {
      try {
        // 屏幕宽度只计算一次
        if (WebPageParser.screenWidth == 0) {
          Context context = AppContextHolder.getContext();
          int widthPixels;
          if (context != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            Display defaultDisplay = ((WindowManager) context.getSystemService("window"))
                    .getDefaultDisplay();
            // From API 17 the real display size is used, which includes system decorations.
            if (Build.VERSION.SDK_INT >= 17) {
              defaultDisplay.getRealMetrics(metrics);
            } else {
              defaultDisplay.getMetrics(metrics);
            }
            widthPixels = metrics.widthPixels;
          } else {
            widthPixels = 0;
          }
          WebPageParser.screenWidth = widthPixels;
        }
        processor.webView.getLocationInWindow(processor.location);
        // 去掉外层引号并还原转义字符
        String jsonObj = response.substring(1, response.length() - 1).replace("\\\"", "\"").replace("\\\\", "\\");
        JSONObject json = new JSONObject(jsonObj);
        webPageInfo = new WebPageInfo();
        webPageInfo.page = json.optString("page");
        JSONArray array = json.optJSONArray("info");
        List<WebPageInfo.Frame> infos = new ArrayList<WebPageInfo.Frame>();
        // The scale is cached per page, so each page is measured once. Otherwise it is the
        // smallest ratio of screen width to frame width: a 1080 screen with frames 360 and 540
        // wide gives 3.0 and 2.0, so the scale is 2.0.
        if (WebPageParser.scaleCache.get(webPageInfo.page) != null) {
          processor.scale = WebPageParser.scaleCache.get(webPageInfo.page);
        } else {
          for (int i = 0; i < array.length(); i++) {
            JSONObject jsonInfo = array.optJSONObject(i);
            JSONObject frame = jsonInfo.optJSONObject("frame");
            double screenRatio = (double)WebPageParser.screenWidth/(double)frame.optInt("width");
            // A zero scale means no frame has been seen yet, so the first ratio seeds it.
            if (processor.scale == 0) {
              processor.scale = screenRatio;
            } else {
              processor.scale = Math.min(screenRatio, processor.scale);
            }
          }
          WebPageParser.scaleCache.put(webPageInfo.page, processor.scale);
        }
        // Frames are parsed only after the scale is fixed, so every parse uses the same value.
        for (int i = 0; i < array.length(); i++) {
          infos.add(processor.parseFrame(array.optJSONObject(i)));
        }

        webPageInfo.frames = infos;
      } catch (JSONException e) {
        e.printStackTrace();
        // A parse failure records nothing for this WebView but still reaches flushIfReady below.
        webPageInfo = null;
      }
    } else {
      webPageInfo = null;
    }

    if (webPageInfo != null) {
      List<WebPageInfo.Frame> frames = webPageInfo.frames;
      int[] webViewPos = new int[2];
      webView.getLocationInWindow(webViewPos);
      // The bounds are the WebView's window position and current size, and all of its frame nodes
      // share them.
      webPageInfo.bounds = new WebPageInfo.Bounds(
              webViewPos[0], webViewPos[1], webView.getWidth(), webView.getHeight());
      ImpressionView impressionNode = ImpressionViewFactory.create(webView, !isSnapshot);
      // An empty id marks a WebView that the factory returned no description for.
      webPageInfo.viewId = impressionNode != null ? impressionNode.viewId : "";

      pageInfos.add(webPageInfo);
      // Snapshot mode keeps the page info but adds no frame nodes.
      if (!isSnapshot) {
        addFrames(webPageInfo.bounds/*view point*/, webPageInfo.page, frames);
      }
    }

    flushIfReady();

    return true;
  }

  /**
   * 遍历 view 及其下所有的 View/ViewGroup
   * @param view
   * @param parentNode
   */
  public final void scanView(View view, ImpressionNode parentNode) {
    // 特殊 View 直接处理；否则需要有尺寸或可见区域，并且可见或动画停留在结束状态
    if (view != null &&
            (RootViews.isSpecialView(view) || ((view.getWidth() > 0 && view.getHeight() > 0 && view.getAlpha() > 0)
                    || view.getLocalVisibleRect(new Rect()))
                    && (view.getVisibility() == View.VISIBLE
                    || (view.getAnimation() != null && view.getAnimation().getFillAfter())))) {
      ImpressionNode impressionNode = null;
      // In snapshot mode every passing view gets a node; otherwise only tracked views do. Views
      // without a node are still descended into below.
      if (isSnapshot || ViewTracker.isTracked(view)) {
        ImpressionView impressionView = ImpressionViewFactory.create(view, !isSnapshot);
        if (impressionView != null) {
          impressionNode = new ImpressionNode(impressionView);
          boolean isVisible = true;
          // True only when the on-screen part is at least the measured size, meaning the view is
          // not clipped.
          boolean isWithinBounds =
                  view.getGlobalVisibleRect(tempRect)
                          && (tempRect.bottom - tempRect.top) >= view.getMeasuredHeight()
                          && (tempRect.right - tempRect.left) >= view.getMeasuredWidth();
          if (isVisible && isWithinBounds) {
            // Not visible if an ancestor is not VISIBLE or a later sibling along
            // the ancestor chain overlaps the view.
            View child = view;
            // The label lets an early result leave both the ancestor loop and the sibling loop at
            // once.
            loop:
            {
              while (child.getParent() instanceof ViewGroup && isVisible) {
                ViewGroup g = (ViewGroup) child.getParent();
                if (g.getVisibility() != View.VISIBLE) {
                  isVisible = false;
                  break loop;
                }
                // Finds the child's index so that only the siblings after it, which draw later,
                // are checked for overlap.
                int idx = 0;
                while (idx < g.getChildCount()) {
                  if (g.getChildAt(idx) == child) {
                    break;
                  }
                  idx++;
                }

                for (idx = idx + 1; idx < g.getChildCount(); idx++) {
                  Rect visibleRect = new Rect();
                  view.getGlobalVisibleRect(visibleRect);
                  View sibling = g.getChildAt(idx);
                  Rect siblingVisibleRect = new Rect();
                  sibling.getGlobalVisibleRect(siblingVisibleRect);

                  if (Rect.intersects(visibleRect, siblingVisibleRect)) {
                    isVisible = false;
                    break loop;
                  }
                }
                // Climbs one level; the walk ends at the first parent that is not a ViewGroup.
                child = g;
              }
            }

          } else {
            isVisible = false;
          }
          // The score is all or nothing: Integer.MAX_VALUE when visible, 0 otherwise.
          impressionNode.visibilityScore = isVisible ? Integer.MAX_VALUE : 0;
          // Untracked views reach this point only in snapshot mode, and they always score 0.
          if (!ViewTracker.isTracked(view)) {
            ((ImpressionNode)impressionNode).untracked = true;
            ((ImpressionNode)impressionNode).visibilityScore = 0;
          }

          // 获取 View 在屏幕的 X 和 Y
          int[] wp = {0, 0};
          view.getLocationOnScreen(wp);
          ((ImpressionNode)impressionNode).screenLocation = wp;
          ((ImpressionNode)impressionNode).width = view.getWidth();
          ((ImpressionNode)impressionNode).height = view.getHeight();
          ((ImpressionNode)impressionNode).fromWeb = false;

          // A null parent means either a top-level view or the child of a view that got no node.
          if (parentNode == null) {
            rootNode = impressionNode;
          }
          if (parentNode != null) {
            parentNode.children.add(impressionNode);
          }
          if (view instanceof WebView) {
            // Raised before posting, so the count includes this WebView before its reply can come
            // back.
            pendingWebViews++;
            final WebView webView = (WebView) view;
            // 异步获取 WebView 的页面信息，结果回到 handleMessage
            webView.post(new WebViewInfoTask(this, webView));
            ((ImpressionNode)impressionNode).untracked = false;
            ((ImpressionNode)impressionNode).fromWeb = true;
          }
          if (!isSnapshot) {
            nodes.add(impressionNode);
          }
        }
      }
      // Children are scanned with this node as their parent, which is null when this view got no
      // node.
      if (view instanceof ViewParent) {
        ViewGroup vg = (ViewGroup) view;
        int count = vg.getChildCount();
        for (int i = 0; i < count; i++) {
          scanView(vg.getChildAt(i), impressionNode);
        }
      }
    }
  }

  /**
   * Flattens frames and their sub frames into nodes. Every node carries the same WebView bounds
   * and docId, and its center is half its size, so a 200x100 frame gives 100,50.
   */
  public final void addFrames(WebPageInfo.Bounds parentViewPos, String docId, List<WebPageInfo.Frame> frames) {
    for (WebPageInfo.Frame frame : frames) {
      WebPageInfo.Bounds view = frame.bounds;
      ImpressionView impressionView =
              new ImpressionView(
                      docId,
                      frame.ids,
                      view.width,
                      view.height,
                      view.width/2,
                      view.height/2,
                      new ArrayList<String>(),
                      (ArrayList) frame.attributes,
                      (ArrayList) frame.extras);

      ImpressionNode frameNode = new ImpressionNode(impressionView);
      frameNode.webViewLocation = new int[]{parentViewPos.x, parentViewPos.y};
      frameNode.webViewWidth = parentViewPos.width;
      frameNode.webViewHeight = parentViewPos.height;
      // The score comes from the page data, not from the view checks used in scanView.
      frameNode.visibilityScore = frame.visibilityScore;

      frameNode.screenLocation = new int[]{view.x, view.y};

      frameNode.width = view.width;
      frameNode.height = view.height;
      frameNode.fromWeb = true;

      nodes.add(frameNode);

      // Sub frames are added right after their parent frame, so the nodes stay in depth-first
      // order.
      if (frame.subFrames != null && frame.subFrames.size() > 0) {
        addFrames(parentViewPos, docId, frame.subFrames);
      }
    }
  }

  /**
   * 扫描WebView数据
   * @param listener
   * @param callbackLooper 在新的Looper回调
   * @param isSnapshot 是否页面快照
   */
  public final void start(ScanListener listener, Looper callbackLooper, boolean isSnapshot) {
    this.listener = listener;
    this.isSnapshot = isSnapshot;

    // Replies and the listener call then run on callbackLooper's thread.
    handler = new Handler(callbackLooper, this);
    // Refreshes the root view list before reading it.
    RootViews.refresh();
    View[] foregroundViews = RootViews.getRootViews();

    for (View view : foregroundViews) {
      scanView(view, null);
    }

    // Set after the scan; when no WebView was found, the listener runs before start returns.
    isPending = true;
    flushIfReady();
  }

  public final void flushIfReady() {
    // Clearing isPending makes the listener fire only once per start.
    if (isPending && pendingWebViews == 0) {
      if (listener != null) {
        listener.onScanComplete(rootNode, pageInfos, nodes);
      }
      isPending = false;
    }
  }
}
