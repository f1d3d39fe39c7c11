/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.zlibrary.core.application;

import org.geometerplus.zlibrary.core.view.ZLView;
import org.geometerplus.zlibrary.core.view.ZLViewWidget;

import java.util.HashMap;
import java.util.Map;

/** The reading application: its window, current view, actions by id and popups by id. */
public abstract class ZLApplication {
    private static ZLApplication ourInstance;

    public static ZLApplication Instance() {
        return ourInstance;
    }

    /** Runs a long task, then a UI task (the reader's loading executor). */
    public interface SynchronousExecutor {
        void execute(Runnable action, Runnable uiPostAction);
    }

    public static abstract class ZLAction {
        public boolean isVisible() {
            return true;
        }

        public boolean isEnabled() {
            return isVisible();
        }

        public final boolean checkAndRun(Object... params) {
            if (isEnabled()) {
                run(params);
                return true;
            }
            return false;
        }

        protected abstract void run(Object... params);
    }

    /** A popup of the reading screen, known to the application by its id. */
    public static abstract class PopupPanel {
        protected final ZLApplication Application;

        protected PopupPanel(ZLApplication application) {
            application.myPopups.put(getId(), this);
            Application = application;
        }

        public abstract String getId();

        protected abstract void update();

        protected abstract void show_();

        protected abstract void hide_();
    }

    private ZLApplicationWindow myWindow;
    private ZLView myView;
    private final ZLKeyBindings myKeyBindings = new ZLKeyBindings();
    private final Map<String, ZLAction> myIdToActionMap = new HashMap<String, ZLAction>();
    private final Map<String, PopupPanel> myPopups = new HashMap<String, PopupPanel>();
    private PopupPanel myActivePopup;

    protected ZLApplication() {
        ourInstance = this;
    }

    public final void setWindow(ZLApplicationWindow window) {
        myWindow = window;
    }

    public final ZLApplicationWindow getWindow() {
        return myWindow;
    }

    /**
     * Only stores the view, unlike FBReader, whose setView also resets and repaints the view
     * widget.
     */
    protected final void setView(ZLView view) {
        myView = view;
    }

    public final ZLView getCurrentView() {
        return myView;
    }

    public final ZLViewWidget getViewWidget() {
        return myWindow != null ? myWindow.getViewWidget() : null;
    }

    public final ZLKeyBindings keyBindings() {
        return myKeyBindings;
    }

    public final void addAction(String actionId, ZLAction action) {
        myIdToActionMap.put(actionId, action);
    }

    public final void runAction(String actionId, Object... params) {
        final ZLAction action = myIdToActionMap.get(actionId);
        if (action != null) {
            action.checkAndRun(params);
        }
    }

    public final boolean runActionByKey(int key, boolean longPress) {
        final String actionId = myKeyBindings.getBinding(key, longPress);
        final ZLAction action = myIdToActionMap.get(actionId);
        return action != null && action.checkAndRun();
    }

    public final PopupPanel getActivePopup() {
        return myActivePopup;
    }

    public final void showPopup(String id) {
        hideActivePopup();
        myActivePopup = myPopups.get(id);
        if (myActivePopup != null) {
            myActivePopup.show_();
        }
    }

    public final void hideActivePopup() {
        if (myActivePopup != null) {
            myActivePopup.hide_();
            myActivePopup = null;
        }
    }

    /** After a repaint the shown popup brings itself up to date. */
    public final void onRepaintFinished() {
        if (myActivePopup != null) {
            myActivePopup.update();
        }
    }
}
