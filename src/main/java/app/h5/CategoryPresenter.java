/*
 * Holds a category repository and a view. loadCategories asks the repository to fetch and hands it
 * a CategoryCallback bound to this presenter, which later reports back to the view.
 */
package app.h5;

import model.CategoryRepository;
import app.classify.view.VipCategoryCallback;

public class CategoryPresenter {
    
    public CategoryRepository model;
    public VipCategoryCallback view;
    
    public CategoryPresenter(VipCategoryCallback view) {
        model = new CategoryRepository();
        this.view = view;
    }

    /**
     * Gives the callback access to the presenter's view.
     */
    public static VipCategoryCallback getView(CategoryPresenter presenter) {
        return presenter.view;
    }
    
    public void loadCategories() {
        model.fetchCategories(new CategoryCallback(this));
    }
}
