/*
 * Models an integer interval whose endpoints may or may not count, and answers whether a value
 * lies inside it or past its end.
 */
package brisavan.math;

public class IntRange {

    int start = 0;
    int end = 0;
    boolean isInclusive = true;
    
    public IntRange(int s, int e) {
        this(s,e,true);
    }
    
    public IntRange(int s, int e, boolean inclusive) {
        start = s;
        end = e;
        isInclusive = inclusive;
    }
    
    /**
     * Leaves the inclusive flag as it was.
     */
    public void setRange(int s, int e) {
        start = s;
        end = e;
    }
    
    
    /**
     * Same as <code>containsValue</code>
     */
    public boolean isValueInRange(int i) {
        return containsValue(i);
    }
    
    
    /**
     * Values strictly between the endpoints always match, and the endpoints only when inclusive:
     * for 2 to 5, inclusive accepts 2 through 5 and exclusive only 3 and 4.
     */
    public boolean containsValue(int i) {
        if (i > start && i < end) {
            return true;
        } else if (isInclusive && (i == start || i == end)) {
            return true;
        } else {
            return false;
        }
    }
    
    
    /**
     * Past the end means i > end when inclusive and i >= end when exclusive, so with end 5 the
     * value 5 is after only an exclusive range.
     */
    public boolean isValueAfterRange(int i) {
        if (isInclusive) {
            if (i > end) {
                return true;
            } else {
                return false;
            }
        } else {
            if (i >= end) {
                return true;
            } else {
                return false;
            }
        }
    }
    
    public int getStart() {
        return start;
    }
    
    
    public int getEnd() {
        return end;
    }
    
    
    public boolean isInclusive() {
        return isInclusive;
    }
    
    public boolean isExclusive() {
        return !isInclusive;
    }
    

    public void setStart(int i) {
        start = i;
    }
    

    public void setEnd(int i) {
        end = i;
    }
    

    public void setIsInclusive(boolean b) {
        isInclusive = b;
    }
    
    
}
