package com.syvitro.smartlist.remote.widget.view.dynamicgrid;

/**
 * Lets a dynamic grid ask its adapter which cells may move and how to reorder them.
 */
public interface DynamicGridAdapterInterface {
    
    /** Return true if index can be reordered */
    public boolean canReorder(int index);
    
    /** Reorder items */
    public void reorderItems(int originalPosition, int newPosition);
    
    /** Return the column count */
    public int getColumnCount();
}
