/*
 * Box2D query callback that, while MainActor.state is 0, sets it to 6 when a reported fixture's
 * body has CollisionInfo user data of type PIGGY.
 */
package com.welnonia.escape.jetpack.Manager;

import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.welnonia.escape.jetpack.Heroes.MainActor;
import com.welnonia.escape.jetpack.Manager.Pattern.Generator;
import com.welnonia.escape.jetpack.Manager.interfaces.CollisionInfo;

public class QueryCallbackCustom implements QueryCallback{
    @Override
    public boolean reportFixture(Fixture fixture) {
        if(fixture.getBody().getUserData() instanceof  CollisionInfo) {
            if(MainActor.state == 0)  {
                CollisionInfo collisionInfo = (CollisionInfo) fixture.getBody().getUserData();
                if(collisionInfo.getType() == Generator.GeneratorEnum.PIGGY)  {
                    MainActor.state = 6;
                }
            }
        }
        // Returning false ends the query, so only the first fixture reported is checked.
        return false;
    }
}
