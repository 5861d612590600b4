/*
 * Serializable so that a category can be passed to another screen as an Intent extra, which the
 * category fragment does.
 */
package app.data.model;

import java.io.Serializable;

public class Category implements Serializable {

    public int id;
    public String image;
    public String name;

    public Category() {

    }

    public Category(int id, String name, String image, int order) {
        this.id = id;
        this.name = name;
        this.image = image;
    }
}
