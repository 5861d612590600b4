/*
 * Serializable paragraph record; saved is an int flag where 1 means starred.
 */
package app.data.model;

import java.io.Serializable;

public class Paragraph implements Serializable {

    public int id;
    public int saved;
    public String text;
}
