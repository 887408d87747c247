package co.gov.lantera.views.items;

import co.gov.lantera.R;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.i;
import com.airbnb.epoxy.m;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.x;

/**
 * Adds setters, equality and the layout for DeviceUserModelBase rows.
 */
public class DeviceUserModel extends DeviceUserModelBase implements p<DeviceUserModelBase.DeviceUserHolder> {
    private x<DeviceUserModel, DeviceUserModelBase.DeviceUserHolder> onBoundListener;
    private a0<DeviceUserModel, DeviceUserModelBase.DeviceUserHolder> onUnboundListener;

    @Override
    public void e(DeviceUserModelBase.DeviceUserHolder object) {
        super.e(object);
        if (onUnboundListener != null) {
            onUnboundListener.a(this, object);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceUserModel)) return false;
        if (!super.equals(o)) return false;
        DeviceUserModel that = (DeviceUserModel) o;
        if ((onBoundListener == null) != (that.onBoundListener == null)) { return false; }
        if ((onUnboundListener == null) != (that.onUnboundListener == null)) { return false; }
        if (name != null ? !name.equals(that.name) : that.name != null) { return false; }
        if (state != null ? !state.equals(that.state) : that.state != null) { return false; }
        if (stateColor != that.stateColor) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + stateColor;
        return result;
    }

    @Override
    public String toString() {
        return "DeviceUserModel_{"
                + "name=" + name
                + ", state=" + state
                + ", stateColor=" + stateColor
                + "}"
                + super.toString();
    }

    @Override
    protected DeviceUserModelBase.DeviceUserHolder j() {
        return new DeviceUserHolder();
    }

    @Override
    public m a(long id) {
        setId(id);
        return this;
    }

    @Override
    public void a(i boundHelper) {
        super.a(boundHelper);
        b(boundHelper);
    }

    /**
     * Every setter calls h() before writing its field; keep that order in new setters.
     */
    public DeviceUserModel setState(String state) {
        this.h();
        this.state = state;
        return this;
    }

    @Override
    public void a(o controller, DeviceUserModelBase.DeviceUserHolder holder, int attr) {
        a("The model was changed between being added to the controller and being bound.", attr);
    }

    @Override
    public void a(DeviceUserModelBase.DeviceUserHolder holder, int position) {
        if (onBoundListener != null) {
            onBoundListener.a(this, holder, position);
        }
        a("The model was changed during the bind call.", position);
    }

    public DeviceUserModel setName(String name) {
        this.h();
        this.name = name;
        return this;
    }

    public DeviceUserModel setStateColor(int stateColor) {
        this.h();
        this.stateColor = stateColor;
        return this;
    }

    public DeviceUserModel setId(long id) {
        super.a(id);
        return this;
    }

    @Override
    protected int a() {
        return R.layout.device_user_model;
    }
}
