/*
 * Loads the invited-persons list: a lazily built ListModel runs the invited-person call and hands
 * the result to the view if it still exists.
 */
package com.beldatra.gospel.mvp.presenter;

import com.beldatra.gospel.mvp.BasePresenter;

import app.auth.ListModel;
import app.view.callback.InvitedView;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

/**
 * Invited persons list presenter.
 */
public final class InvitedPresenter extends BasePresenter<InvitedView> {
    public final Lazy<ListModel> model;

    public InvitedPresenter(InvitedView view) {
        super(view);
        model = LazyKt.lazy(() -> new ListModel(this.view));
    }

    public final void loadInvitedPersons(int requestCode) {
        ListModel repo = model.getValue();
        // The error callback is null, and because the view reference can yield null, delivery is
        // skipped in that case.
        repo.loadData(repo.serviceApi.getInvitedPerson(), (persons, code) -> {
            InvitedView v = view.get();
            if (v != null) {
                v.showInvitedPersons(persons);
            }
            return Unit.INSTANCE;
        }, null, requestCode);
    }
}
