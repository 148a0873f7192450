/*
 * Base for elements of DominoDoubleLinkedList: holds next and prev links, a reference ll to a
 * list, and a close hook each subclass supplies.
 */
package lotus.jdbc.domino;

import java.sql.SQLException;

abstract class DominoLinkableNode {
  DominoDoubleLinkedList ll;
  private DominoLinkableNode next;
  private DominoLinkableNode prev;
  DominoLinkableNode getNext() {
	return next;
  }
  DominoLinkableNode getPrev() {
	return prev;
  }
  void setNext(DominoLinkableNode n) {
	next = n;
  }
  void setPrev(DominoLinkableNode p) {
	prev = p;
  }
  abstract void close() throws SQLException;
}
