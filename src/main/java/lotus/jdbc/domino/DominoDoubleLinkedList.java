package lotus.jdbc.domino;

import java.sql.SQLException;

/**
 * A generic double linked list class.  This class provides a common way
 * for user classes to maintain a context describing their place within a
 * group of related statements, connections or result sets.   Using this
 * class, each class that extends <code>DominoLinkableNode</code>
 * can insert itself into a double linked list.    This is done by calling
 * the list's <code>add( )</code>, <code>remove( )</code> and <code>drop( )</code>
 * methods.
 *<p>
 * Data for this class is kept in the head <code>DominoLinkableNode</code> 
 * and the tail <code>DominoLinkableNode</code> instance variables associated 
 * with the <code>DominoDoubleLinkedList</code> class.
 */

class DominoDoubleLinkedList {
    /**
     * Both ends are null together when the list is empty. add and remove keep them consistent.
     */
    private DominoLinkableNode head;
    private DominoLinkableNode tail;

    /**
     * This method provides a simple way to determine if there are
     * <code>DominoLinkableNode</code>s in the list.
     * @return A boolean value which indicates the presence (false) or absence 
     * (true) of <code>DominoLinkableNode</code>s in the list.
     */
     // Synchronization: none
    boolean empty(){
        if(head != null)
            return false;
        else
            return true;
    }

    /**
     * Return the first <code>DominoLinkableNode</code> in the linked list.
     */
    // Synchronization: none
    DominoLinkableNode getNext(){
        return head;
    }

    /**
     * Closes each <code>DominoLinkableNode</code> at the head of the list until
     * the list is empty; closing a node is expected to remove it from the list.
     */
    void drop() throws SQLException{
        // The loop only ends if each close removes its node from this list. A close that leaves
        // the head in place would repeat forever.
        while(head != null)
            head.close();
    }

    /**
    * This method adds a <code>DominoLinkableNode</code> to the tail of the double-linked list.  
    * @param value A <code>DominoLinkableNode</code> reference to the object to be inserted.
    */
    void add(DominoLinkableNode value){
        // On an empty list the node becomes both ends. Its links are cleared so that stale
        // pointers from an earlier list are dropped.
        if(head == null){
            head=value; 
            tail=value;
            value.setNext(null); 
            value.setPrev(null);
        }else{
            // Nodes are appended at the tail, so drop closes them in creation order.
            tail.setNext(value);
            value.setPrev(tail);
            value.setNext(null);
            tail=value;
        }
    }

    /**
     * This method removes a <code>DominoLinkableNode</code> from the double-linked list. 
     * It is typically called from the close( ) method of a <code>DominoLinkableNode</code>.
     * @param value  A <code>DominoLinkableNode</code> reference to the object to be removed.
     */
    // Synchronization: none
    boolean remove(DominoLinkableNode value){
        DominoLinkableNode np, nn;
        // Removal does not check that the node belongs to this list. A node from another list
        // still has its neighbours relinked.
        if(head==null || value == null) return false;

        // Get the previous and next elements in the list.
        np = value.getPrev(); 
        nn = value.getNext();

        // The ends are adjusted before the neighbours are relinked. Removing the only node leaves
        // head and tail both null.
        if(head==value) head=nn;
        if(tail==value) tail=np;
        if(np != null) np.setNext(nn);
        if(nn != null) nn.setPrev(np);
        // The removed node's links are cleared so that it can be added to a list again.
        value.setPrev(null); 
        value.setNext(null);
        return true;
    }//remove

}
