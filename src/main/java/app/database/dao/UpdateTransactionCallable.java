package app.database.dao;

import Z9.T0_2;

import java.util.concurrent.Callable;

import t3.j_2;

/**
 * Holds the five values for one execution of the dao's updateListIfNeeded statement. Six
 * parameters are bound because contentId is used twice.
 */
public final class UpdateTransactionCallable implements Callable {
    public final String categoryTitle;

    public final String categoryType;

    public final String contentId;

    public final String lockType;

    public final String receivedId;

    public final CloudDaoImpl dao;

    public UpdateTransactionCallable(final CloudDaoImpl dao, final String categoryType, final String categoryTitle, final String receivedId, final String lockType, final String contentId) {
        this.dao = dao;
        this.categoryType = categoryType;
        this.categoryTitle = categoryTitle;
        this.receivedId = receivedId;
        this.lockType = lockType;
        this.contentId = contentId;
    }

    @Override
    public final Object call() {
        // Values are bound in fixed order: categoryType, categoryTitle, receivedId, lockType,
        // contentId. Each null value is bound as SQL NULL.
        final j_2 statement = this.dao.updateListIfNeeded.b();
        final String categoryType = this.categoryType;
        if (categoryType == null) {
            statement.e2(1);
        }
        else {
            statement.n1(1, categoryType);
        }
        final String categoryTitle = this.categoryTitle;
        if (categoryTitle == null) {
            statement.e2(2);
        }
        else {
            statement.n1(2, categoryTitle);
        }
        final String receivedId = this.receivedId;
        if (receivedId == null) {
            statement.e2(3);
        }
        else {
            statement.n1(3, receivedId);
        }
        final String lockType = this.lockType;
        if (lockType == null) {
            statement.e2(4);
        }
        else {
            statement.n1(4, lockType);
        }
        final String contentId = this.contentId;
        if (contentId == null) {
            statement.e2(5);
        }
        else {
            statement.n1(5, contentId);
        }
        // the content id is bound to both the fifth and the sixth parameter
        final String contentId2 = this.contentId;
        if (contentId2 == null) {
            statement.e2(6);
        }
        else {
            statement.n1(6, contentId2);
        }
        // Binding happens before the try, so only execution is wrapped. The statement is handed
        // back in finally whether or not O() throws, and Q() is reached only if it did not.
        this.dao.database.e();
        try {
            statement.O();
            this.dao.database.Q();
            return T0_2.a;
        }
        finally {
            this.dao.database.k();
            this.dao.updateListIfNeeded.h(statement);
        }
    }
}
