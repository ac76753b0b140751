/**
 * Queue class, FIFO logic, encapsulating a queue data structure.
 */

public class Queue {
	public int head, tail;
	protected int size;
	protected Node queue[];
    
	/*Constructor, for initializing queue*/
	public Queue (int n) {
		size = n;
		queue = new Node[n];
		// tail of -1 marks empty. Holding more than n nodes at once would overwrite unread ones.
		tail = -1; 
		head = -1;
	}
    
	/*Add a node at the tail of the queue*/
	public void enqueue(Node node) {
		if (isEmpty()) {
			tail = 0;
			head = 0;
			queue[head] = node;
		}
		else {
			queue[ (tail+1) % size] = node;
			tail = (tail+1) % size;
		}
	}
	/*Obtain one node at the head of the queue*/
	public Node dequeue() {
		// Call only when not empty, since head is -1 then.
		Node tempNode = queue[head];
    	if (head==tail) {
    		head = -1;
			tail = -1;
    	}
		else 
			head = (head+1) % size;
		return tempNode;
	}

	public boolean isEmpty() {
		return (tail==-1);
	}
}
