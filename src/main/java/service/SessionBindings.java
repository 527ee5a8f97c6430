package service;

/**
 * Hilt-generated injector interface carried by the service component (di.RepositoryFactory).
 */
public interface SessionBindings {
}
