/*
 * Holds a resource's name, URL and size as final values. The constructor takes name before url.
 */
package app.model;

class ResourceInfo {
    private final String url;
    private final String name;
    private final long size;

    ResourceInfo(String name, String url, long size) {
        this.url = url;
        this.size = size;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }
}
