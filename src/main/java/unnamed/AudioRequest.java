package unnamed;

/**
 * A request to show a recording in the floating audio bar: audio and file ids, length in
 * seconds, bar mode and the last transcribed sentence (null when none was given).
 */
public final class AudioRequest {
    public final String audioId;
    public final String fileId;
    public final int seconds;
    public final ViewMode mode;
    public final String lastSentence;

    public AudioRequest(String audioId, String fileId, int seconds, ViewMode mode, String lastSentence) {
        this.audioId = audioId;
        this.fileId = fileId;
        this.seconds = seconds;
        this.mode = mode;
        this.lastSentence = lastSentence;
    }
}
