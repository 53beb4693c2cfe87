package model;

/**
 * Das Listener Interface für das Model.
 * 
 *
 */
public interface KVListener {
	public void modelChanged();
	public void modelMarked();
	public void modelSlide();
}
