package unnamed;

/** The update dialog as the prompt closes it. */
public interface UpdateDialogState {
    void dismiss();
}
