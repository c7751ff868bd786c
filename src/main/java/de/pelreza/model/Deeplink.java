package de.pelreza.model;

/**
 * A deeplink offered on the geek screen: the label shown in its row and the URL it opens.
 */
public class Deeplink {

    private String label;
    private String url;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
