package page;

/** A page whose cache the update tasks switch on and off (DownloadController.updatePageCache). */
public final class PageEntry {
    public boolean cached;
}
