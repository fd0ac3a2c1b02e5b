/*
 * A BaseModel built without a view, so view callbacks are skipped.
 */
package app.auth;

import app.presenter.BaseModel;

public final class HeartbeatModel extends BaseModel {

    public HeartbeatModel() {
        super(null);
    }
}
