package core.forum.shared.event;

import java.io.Serializable;

public class ReturnToSendCodeEvent implements Serializable {
}
