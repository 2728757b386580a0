package app.facts.ui;

/**
 * Stands in where an l4.c_2 callback is required and nothing should happen.
 */
public final class EmptyAction implements app.callbacks.ActionCallback {

    @Override
    public final void onAction() {
        // Only reads a static field; has no other effect.
        int tmp = ArticlesFragment.FIRST_PAGE;
    }

}
