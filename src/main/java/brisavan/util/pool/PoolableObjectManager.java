/*
 * Callbacks through which ObjectPool creates, checks and disposes of the objects it lends.
 */
package brisavan.util.pool;

public interface PoolableObjectManager
{
    public Object createPoolableObject() throws Exception;
    public void disposeOfPoolableObject(Object o) throws Exception;
    public boolean isPoolableObjectUsable(Object o) throws Exception;
}
