package qmc;

public class QuineException extends Exception {
	private static final long serialVersionUID = 4619376078750080795L;

	/**
	 * Error message
	 * @param msg the message to display.
	 */
	QuineException(String msg) {
		super("QMC-Exception: " + msg);
	}
}
