/*
 * Pairs a drawable resource ID with its display text; MainActivity builds a list of these for the
 * background grid and reads the ID back when an item is tapped.
 */
package example.com.widgetdemo;

public class BGEntity {
    private int drawableResource;
    private String describe;

    public BGEntity(int drawableResource, String describe) {
        this.drawableResource = drawableResource;
        this.describe = describe;
    }

    public int getDrawableResource() {
        return drawableResource;
    }

    public void setDrawableResource(int drawableResource) {
        this.drawableResource = drawableResource;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
