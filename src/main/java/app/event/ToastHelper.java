/*
 * Declares no fields or methods; only its type carries meaning.
 */
package app.event;

import java.io.Serializable;

public class ToastHelper implements Serializable {
}
