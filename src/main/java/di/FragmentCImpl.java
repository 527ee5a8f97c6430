/*
 * Fragment-level component that only stores the singleton and view-model components given to its
 * constructor. It declares the fragment injector interfaces it implements but adds no methods or
 * bindings of its own in this class, so everything a fragment gets comes through those two
 * components.
 */
package di;

import anim.AnimationComponent;

import clickactions.ClickActionComponent;

import clicks.ClickComponent;

import info.InfoComponent;

import jobs.JobComponent;

import preferences.PreferencesComponent;

import settingsui.SettingsComponent;

import velnonix.VelnoNixComponent;

import tiles.TileComponent;

public final class FragmentCImpl implements JobComponent, ClickActionComponent, PreferencesComponent, SettingsComponent, InfoComponent, AnimationComponent, ClickComponent, VelnoNixComponent, TileComponent, t7.b_2, dagger.hilt.internal.GeneratedComponent,
        dagger.hilt.android.components.FragmentComponent
{
    public final SingletonCImpl singletonComponent;
    public final ViewModelCImpl viewModelComponent;

    public FragmentCImpl(SingletonCImpl singletonComponent, ViewModelCImpl viewModelComponent)
    {
        this.singletonComponent = singletonComponent;
        this.viewModelComponent = viewModelComponent;
    }
}
