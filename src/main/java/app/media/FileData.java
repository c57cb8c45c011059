/*
 * Mutable holder for one file found by a MediaStore query: its name, formatted size, content URI
 * text and absolute path.
 */
package app.media;

public class FileData {
    public String name;
    public String size;
    public String uri;
    public String filePath;

    public FileData(String name, String size, String uri, String filePath) {
        this.name = name;
        this.size = size;
        this.uri = uri;
        this.filePath = filePath;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getUri() {
        return uri;
    }

    @Override
    public String toString() {
        // Prints all four fields, with filePath under the label path; the query loop logs this
        // text for every file.
        return "FilesData{" +
                "name='" + name + '\'' +
                ", size='" + size + '\'' +
                ", uri='" + uri + '\'' +
                ", path='" + filePath + '\'' +
                '}';
    }
}
