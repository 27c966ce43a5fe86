/*
 * Draws a shared list of Particle objects on every onDraw pass, calling draw on each one in list
 * order.
 */
package com.belrivel.forum.wedgit.leonids;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.base.common.widget.particle.Particle;

import java.util.ArrayList;

public class ParticleField extends View {

    private ArrayList<Particle> particles;

    public ParticleField(Context context) {
        super(context);
    }

    public ParticleField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParticleField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setParticles(ArrayList<Particle> particles) {
        this.particles = particles;
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        // Locks the list so drawing does not overlap other code synchronized on the same list;
        // setParticles must run before the first draw because the list is locked and read here.
        synchronized (particles) {
            for (int i = 0; i < particles.size(); i++) {
                particles.get(i).draw(c);
            }
        }
    }
}
