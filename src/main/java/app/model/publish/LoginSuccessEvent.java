package app.model.publish;

import java.io.Serializable;

public class LoginSuccessEvent implements Serializable {
}
