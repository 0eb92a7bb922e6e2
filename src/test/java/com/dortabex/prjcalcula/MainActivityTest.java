package com.dortabex.prjcalcula;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void smoke() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(4, new DaoTijolo(a).listaTijolos().size());
	}
}
