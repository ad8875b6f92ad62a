/*
 * Widget that holds a list of child widgets and passes resolve, reset and draw calls down to them.
 */
package app.layout.solver;

import java.util.ArrayList;

public class WidgetContainer extends Widget {
    public ArrayList<Widget> children;

    public WidgetContainer() {
        children = new ArrayList<>();
    }

    /**
     * Walks the direct children and recurses only into those that are containers themselves, so
     * leaf widgets get no work here.
     */
    public void resolveChildren() {
        ArrayList<Widget> ext = this.children;
        if (ext == null) {
            return;
        }
        int i = 0;
        // The size is read once before the loop, so the list must not shrink while the walk runs.
        for (int size = ext.size(); i < size; i++) {
            Widget child = this.children.get(i);
            if (child instanceof WidgetContainer) {
                ((WidgetContainer) child).resolveChildren();
            }
        }
    }

    @Override
    public void reset() {
        this.children.clear();
        super.reset();
    }

    @Override
    public final void draw(b3.c_2 canvas) {
        // The container draws itself first, so its children, drawn in list order, paint over it.
        super.draw(canvas);
        int i = 0;
        for (int size = this.children.size(); i < size; i++) {
            this.children.get(i).draw(canvas);
        }
    }

    public WidgetContainer(int width, int height) {
        super(width, height);
        children = new ArrayList<>();
    }
}
