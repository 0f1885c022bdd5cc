package ro.ixlano.ELA.Message;

/**
 * A message carrying a text answer from the server: notices, errors and the results of
 * requests that have no message of their own.
 */
public class InfoMessage extends Message {
  /**
   * Null until setResponse is called, since the constructor sets nothing.
   */
  private String response;

  public InfoMessage() {
  }

  public void setResponse(String response) {
    this.response = response;
  }

  public String getResponse() {
    return response;
  }
}
