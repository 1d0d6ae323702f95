package service.interfaces;

public final class R {

	private R() {

	}

}
