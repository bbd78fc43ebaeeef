package standin;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.rmi.RemoteException;

import javax.rmi.CORBA.Stub;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Stand-in for the stub delegate of the Java SE ORB that Java 17 no longer has (not part of
 * the program): JacORB's object references are javax.rmi.CORBA.Stub objects, whose hashCode,
 * equals, toString and serialisation go to a delegate named by the system property
 * javax.rmi.CORBA.StubClass. This one answers them from the reference itself: its hash and
 * equivalence as the ORB gives them, its IOR as text.
 */
public class StubDelegateImpl implements javax.rmi.CORBA.StubDelegate {

	public int hashCode(Stub self) {
		return self._hash(Integer.MAX_VALUE);
	}

	public boolean equals(Stub self, Object obj) {
		if (self == obj)
			return true;
		if (!(obj instanceof Stub))
			return false;
		return self._is_equivalent((Stub)obj);
	}

	public String toString(Stub self) {
		try {
			return self._orb().object_to_string(self);
		} catch (Exception e) {
			return self.getClass().getName() + "[unconnected]";
		}
	}

	public void connect(Stub self, ORB orb) throws RemoteException {
		try {
			if (self._get_delegate() != null)
				return;
		} catch (org.omg.CORBA.BAD_OPERATION notConnected) {
			// no delegate yet
		}
		throw new RemoteException("a stub is connected only by the ORB that created it");
	}

	public void readObject(Stub self, ObjectInputStream stream) throws IOException, ClassNotFoundException {
		String ior = (String)stream.readObject();
		ORB orb = ORB.init();
		Delegate delegate = ((ObjectImpl)orb.string_to_object(ior))._get_delegate();
		self._set_delegate(delegate);
	}

	public void writeObject(Stub self, ObjectOutputStream stream) throws IOException {
		stream.writeObject(self._orb().object_to_string(self));
	}
}
