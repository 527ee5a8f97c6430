package clickactions;

/**
 * Hilt-generated injector interface carried by the fragment component (di.FragmentCImpl); it
 * carries the injectors of the click-actions list and its two editors.
 */
public interface ClickActionComponent extends actions.ClickActionsFragmentInjector, editing.FragmentInjector,
        longclickaction.FragmentInjector {
}
