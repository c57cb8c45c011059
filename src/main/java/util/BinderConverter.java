package util;

/** Turns a binder into the interface it carries: the local object, or a proxy to a remote one. */
public interface BinderConverter {
    Object convert(Object binder);
}
