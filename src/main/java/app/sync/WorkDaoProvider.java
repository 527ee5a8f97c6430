/*
 * A lazy factory that creates one of the work database's DAOs, chosen by the index given at
 * construction. Each call to invoke builds a new DAO bound to the stored database. Indexes 0 to 5
 * select the work spec, dependency, tag, system id, name and progress DAOs in that order.
 */
package app.sync;

import androidx.work.impl.WorkDatabase_Impl;

import app.work2.DependencyDaoImpl;
import app.work2.PreferenceDaoImpl;
import app.work2.SystemIdInfoDaoImpl;
import app.work2.WorkNameDaoImpl;
import app.work2.WorkProgressDaoImpl;
import app.work2.WorkSpecDaoImpl;
import app.work2.WorkTagDaoImpl;

import functions.Function0;

public final class WorkDaoProvider implements Function0 {
    public final int index;
    public final WorkDatabase_Impl database;

    public WorkDaoProvider(WorkDatabase_Impl workDatabase, int index) {
        this.index = index;
        this.database = workDatabase;
    }

    @Override
    public final Object invoke() {
        // Every call returns a new object, so callers that need a single DAO must keep the first
        // one. Any index outside 0 to 5, negatives included, yields the preference DAO.
        switch (this.index) {
            case 0:
                return new WorkSpecDaoImpl(this.database);
            case 1:
                return new DependencyDaoImpl(this.database);
            case 2:
                return new WorkTagDaoImpl(this.database);
            case 3:
                return new SystemIdInfoDaoImpl(this.database);
            case 4:
                return new WorkNameDaoImpl(this.database);
            case 5:
                return new WorkProgressDaoImpl(this.database);
            default:
                return new PreferenceDaoImpl(this.database);
        }
    }
}
