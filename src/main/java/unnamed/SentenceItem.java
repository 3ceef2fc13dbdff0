package unnamed;

/** One transcribed sentence of a recording, as the note page sends it to the float bar. */
public final class SentenceItem {
    public final String id;
    public final String text;
    public final String speakerName;
    public final boolean isEnd;
    public final long startTime;

    public SentenceItem(String id, String text, String speakerName, boolean isEnd, long startTime) {
        this.id = id;
        this.text = text;
        this.speakerName = speakerName;
        this.isEnd = isEnd;
        this.startTime = startTime;
    }
}
