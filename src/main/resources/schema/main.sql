-- T-SQL DDL of the main database (main.* in database.properties): every table and column the app
-- reads. Text that the screens compare or show is NVARCHAR, defaulting to '' since they read it
-- as a non-null string; dates are DATETIME.

CREATE TABLE oprtato_name (
    id_factory NVARCHAR(50) NOT NULL,
    password NVARCHAR(50),
    operator_name NVARCHAR(100),
    machine NVARCHAR(50),
    avilable INT,
    avilable2 INT,
    zone NVARCHAR(50)
);

CREATE TABLE android_hr_Users (
    code NVARCHAR(50) NOT NULL
);

CREATE TABLE android_machines (
    machine NVARCHAR(50) NOT NULL,
    average INT
);

CREATE TABLE android_app_version (
    hrdate NVARCHAR(10)
);

CREATE TABLE months (
    id INT NOT NULL,
    year INT NOT NULL,
    startd DATETIME,
    endd DATETIME
);

CREATE TABLE employees_absence (
    code NVARCHAR(50) NOT NULL,
    dateevent DATETIME,
    event NVARCHAR(100),
    type NVARCHAR(100),
    value DECIMAL(10, 2),
    insentive FLOAT,
    note2 NVARCHAR(100)
);

CREATE TABLE zone (
    month INT,
    year INT,
    id NVARCHAR(50),
    zone NVARCHAR(50),
    value FLOAT
);

CREATE TABLE employees (
    id_factory NVARCHAR(50) NOT NULL,
    date DATETIME,
    rate FLOAT,
    id2 INT
);

CREATE TABLE [production-machines] (
    machine NVARCHAR(50),
    [s.o no.] NVARCHAR(50),
    size NVARCHAR(50),
    volt NVARCHAR(50),
    description NVARCHAR(255),
    stage NVARCHAR(50),
    pgroup NVARCHAR(50),
    qc NVARCHAR(50),
    shift NVARCHAR(10),
    lenght FLOAT,
    [conductor size] NVARCHAR(50),
    rate FLOAT,
    tons FLOAT,
    date2 DATETIME
);

CREATE TABLE monthlyTonage (
    month INT,
    year INT,
    startDate DATETIME,
    endDate DATETIME,
    alTon FLOAT,
    cuTon FLOAT,
    coilsQty FLOAT
);

CREATE TABLE drawing (
    [Cable ID] NVARCHAR(255) DEFAULT '' NOT NULL,
    Customer NVARCHAR(255) DEFAULT '' NOT NULL,
    [Qty (km)] NVARCHAR(255) DEFAULT '' NOT NULL,
    [T.D.S. #] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Tolerance +] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Tolerance -] NVARCHAR(255) DEFAULT '' NOT NULL,
    Description NVARCHAR(255) DEFAULT '' NOT NULL,
    volt NVARCHAR(255) DEFAULT '' NOT NULL,
    [Size (mm2)] NVARCHAR(255) DEFAULT '' NOT NULL,
    Standlen NVARCHAR(255) DEFAULT '' NOT NULL,
    material NVARCHAR(255) DEFAULT '' NOT NULL,
    [qty(kg)] NVARCHAR(255) DEFAULT '' NOT NULL,
    [no of wires ph] NVARCHAR(255) DEFAULT '' NOT NULL,
    [no of wires nt] NVARCHAR(255) DEFAULT '' NOT NULL,
    notes NVARCHAR(255) DEFAULT '' NOT NULL,
    tnotes NVARCHAR(255) DEFAULT '' NOT NULL
);

CREATE TABLE stranding (
    [Cable ID] NVARCHAR(255) DEFAULT '' NOT NULL,
    Customer NVARCHAR(255) DEFAULT '' NOT NULL,
    [Qty (km)] NVARCHAR(255) DEFAULT '' NOT NULL,
    [T.D.S. #] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Tolerance +] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Tolerance -] NVARCHAR(255) DEFAULT '' NOT NULL,
    Description NVARCHAR(255) DEFAULT '' NOT NULL,
    Volt NVARCHAR(255) DEFAULT '' NOT NULL,
    [Size (mm2)] NVARCHAR(255) DEFAULT '' NOT NULL,
    standlen NVARCHAR(255) DEFAULT '' NOT NULL,
    [Cable Metal W.] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Grease Weight] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Total] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Construction phas] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Construction nt] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Constructor Dimention (mm) phas] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Constructor Dimention (mm) nt] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Shape phas] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Shape nt] NVARCHAR(255) DEFAULT '' NOT NULL,
    Material NVARCHAR(255) DEFAULT '' NOT NULL,
    [Qty (kg)] NVARCHAR(255) DEFAULT '' NOT NULL,
    Notes NVARCHAR(255) DEFAULT '' NOT NULL,
    [weigth ph] NVARCHAR(255) DEFAULT '' NOT NULL,
    [weigth nt] NVARCHAR(255) DEFAULT '' NOT NULL,
    direction NVARCHAR(255) DEFAULT '' NOT NULL,
    [sector s] NVARCHAR(255) DEFAULT '' NOT NULL,
    [sector h] NVARCHAR(255) DEFAULT '' NOT NULL,
    tnotes NVARCHAR(255) DEFAULT '' NOT NULL,
    [w.b.powder] NVARCHAR(255) DEFAULT '' NOT NULL
);

CREATE TABLE insulation (
    [Cable ID] NVARCHAR(255) DEFAULT '' NOT NULL,
    Customer NVARCHAR(255) DEFAULT '' NOT NULL,
    [Qty (km)] NVARCHAR(255) DEFAULT '' NOT NULL,
    [T.D.S. #] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Tolerance +] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Tolerance -] NVARCHAR(255) DEFAULT '' NOT NULL,
    Description NVARCHAR(255) DEFAULT '' NOT NULL,
    Volt NVARCHAR(255) DEFAULT '' NOT NULL,
    [Size (mm2)] NVARCHAR(255) DEFAULT '' NOT NULL,
    Standlen NVARCHAR(255) DEFAULT '' NOT NULL,
    Machine NVARCHAR(255) DEFAULT '' NOT NULL,
    [Thickness(mm2) Phase] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Thickness(mm2) NT] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Outer Diameter Phase] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Outer Diameter NT] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Printing Type] NVARCHAR(255) DEFAULT '' NOT NULL,
    Material0 NVARCHAR(255) DEFAULT '' NOT NULL,
    [Qty (kg)0] NVARCHAR(255) DEFAULT '' NOT NULL,
    Material01 NVARCHAR(255) DEFAULT '' NOT NULL,
    [Qty (kg)01] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Printing Msg.] NVARCHAR(255) DEFAULT '' NOT NULL,
    Colors1 NVARCHAR(255) DEFAULT '' NOT NULL,
    Colors2 NVARCHAR(255) DEFAULT '' NOT NULL,
    Colors3 NVARCHAR(255) DEFAULT '' NOT NULL,
    Colors4 NVARCHAR(255) DEFAULT '' NOT NULL,
    Colors5 NVARCHAR(255) DEFAULT '' NOT NULL,
    Notes NVARCHAR(255) DEFAULT '' NOT NULL,
    [inner semi cond. th.] NVARCHAR(255) DEFAULT '' NOT NULL,
    [outer semi cond. th.] NVARCHAR(255) DEFAULT '' NOT NULL,
    tnotes NVARCHAR(255) DEFAULT '' NOT NULL,
    insu_thick_ph_min NVARCHAR(255) DEFAULT '' NOT NULL,
    insu_thick_nt_min NVARCHAR(255) DEFAULT '' NOT NULL
);

CREATE TABLE [S.C.W.B_tape] (
    [Cable ID] NVARCHAR(255) DEFAULT '' NOT NULL,
    Customer NVARCHAR(255) DEFAULT '' NOT NULL,
    [Qty (km)] NVARCHAR(255) DEFAULT '' NOT NULL,
    [T.D.S. #] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Tolerance +] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Tolerance -] NVARCHAR(255) DEFAULT '' NOT NULL,
    Description NVARCHAR(255) DEFAULT '' NOT NULL,
    Volt NVARCHAR(255) DEFAULT '' NOT NULL,
    [Size (mm2)] NVARCHAR(255) DEFAULT '' NOT NULL,
    Standlen NVARCHAR(255) DEFAULT '' NOT NULL,
    [Material S.C.W.B tabe(cond.)] NVARCHAR(255) DEFAULT '' NOT NULL,
    [S.C.W.B tape(cond.) thickness] NVARCHAR(255) DEFAULT '' NOT NULL,
    [overlap S.C.W.B tabe(cond.)] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Dia. After  S.C.W.B tape (cond.)] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Qty (kg) cond.] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Material S.C.W.B tabe(insu.)] NVARCHAR(255) DEFAULT '' NOT NULL,
    [S.C.W.B tape(insu.) thickness] NVARCHAR(255) DEFAULT '' NOT NULL,
    [overlap S.C.W.B tabe(insu.)] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Dia. After  S.C.W.B tape (insu.)] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Qty (kg) insu.] NVARCHAR(255) DEFAULT '' NOT NULL,
    Notes NVARCHAR(255) DEFAULT '' NOT NULL,
    tnotes NVARCHAR(255) DEFAULT '' NOT NULL,
    [Material W.B tabe] NVARCHAR(255) DEFAULT '' NOT NULL,
    [W.B tape thickness] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Dia. After  W.B tape] NVARCHAR(255) DEFAULT '' NOT NULL,
    [overlap W.B tabe] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Qty (kg) W.B. tape] NVARCHAR(255) DEFAULT '' NOT NULL
);

CREATE TABLE screening (
    [Cable ID] NVARCHAR(255) DEFAULT '' NOT NULL,
    Customer NVARCHAR(255) DEFAULT '' NOT NULL,
    [Qty (km)] NVARCHAR(255) DEFAULT '' NOT NULL,
    [T.D.S. #] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Tolerance +] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Tolerance -] NVARCHAR(255) DEFAULT '' NOT NULL,
    Description NVARCHAR(255) DEFAULT '' NOT NULL,
    Volt NVARCHAR(255) DEFAULT '' NOT NULL,
    [Size (mm2)] NVARCHAR(255) DEFAULT '' NOT NULL,
    Standlen NVARCHAR(255) DEFAULT '' NOT NULL,
    [CU Tape thickness] NVARCHAR(255) DEFAULT '' NOT NULL,
    [No x Ø of each wire] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Dia. After Screening] NVARCHAR(255) DEFAULT '' NOT NULL,
    [O.L.%] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Material Screen Tape] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Material Screen Wire] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Qty (kg) W] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Qty (kg) T] NVARCHAR(255) DEFAULT '' NOT NULL,
    Notes NVARCHAR(255) DEFAULT '' NOT NULL,
    tnotes NVARCHAR(255) DEFAULT '' NOT NULL,
    Colors1 NVARCHAR(255) DEFAULT '' NOT NULL,
    Colors2 NVARCHAR(255) DEFAULT '' NOT NULL,
    Colors3 NVARCHAR(255) DEFAULT '' NOT NULL
);

CREATE TABLE assembly (
    [Cable ID] NVARCHAR(255) DEFAULT '' NOT NULL,
    Customer NVARCHAR(255) DEFAULT '' NOT NULL,
    [Qty (km)] NVARCHAR(255) DEFAULT '' NOT NULL,
    [T.D.S. #] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Tolerance +] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Tolerance -] NVARCHAR(255) DEFAULT '' NOT NULL,
    Description NVARCHAR(255) DEFAULT '' NOT NULL,
    Volt NVARCHAR(255) DEFAULT '' NOT NULL,
    [Size (mm2)] NVARCHAR(255) DEFAULT '' NOT NULL,
    Standlen NVARCHAR(255) DEFAULT '' NOT NULL,
    [Assembly Diameter (mm)] NVARCHAR(255) DEFAULT '' NOT NULL,
    [P.P. tape] NVARCHAR(255) DEFAULT '' NOT NULL,
    [P.P. yarns] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Qty (kg)] NVARCHAR(255) DEFAULT '' NOT NULL,
    Colors1 NVARCHAR(255) DEFAULT '' NOT NULL,
    Colors2 NVARCHAR(255) DEFAULT '' NOT NULL,
    Colors3 NVARCHAR(255) DEFAULT '' NOT NULL,
    Colors4 NVARCHAR(255) DEFAULT '' NOT NULL,
    Notes NVARCHAR(255) DEFAULT '' NOT NULL,
    [lay length] NVARCHAR(255) DEFAULT '' NOT NULL,
    [no of yarns] NVARCHAR(255) DEFAULT '' NOT NULL,
    tnotes NVARCHAR(255) DEFAULT '' NOT NULL
);

CREATE TABLE bedding (
    [Cable ID] NVARCHAR(255) DEFAULT '' NOT NULL,
    Customer NVARCHAR(255) DEFAULT '' NOT NULL,
    [Qty (km)] NVARCHAR(255) DEFAULT '' NOT NULL,
    [T.D.S. #] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Tolerance +] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Tolerance -] NVARCHAR(255) DEFAULT '' NOT NULL,
    Description NVARCHAR(255) DEFAULT '' NOT NULL,
    Volt NVARCHAR(255) DEFAULT '' NOT NULL,
    [Size (mm2)] NVARCHAR(255) DEFAULT '' NOT NULL,
    Standlen NVARCHAR(255) DEFAULT '' NOT NULL,
    [Bedding th.] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Dia. before bedding] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Dia. after bedding] NVARCHAR(255) DEFAULT '' NOT NULL,
    Description0 NVARCHAR(255) DEFAULT '' NOT NULL,
    [Qty (kg)] NVARCHAR(255) DEFAULT '' NOT NULL,
    Notes NVARCHAR(255) DEFAULT '' NOT NULL,
    tnotes NVARCHAR(255) DEFAULT '' NOT NULL,
    bed_thick_nt_max NVARCHAR(255) DEFAULT '' NOT NULL,
    bed_thick_nt_min NVARCHAR(255) DEFAULT '' NOT NULL
);

CREATE TABLE lead (
    [Cable ID] NVARCHAR(255) DEFAULT '' NOT NULL,
    Customer NVARCHAR(255) DEFAULT '' NOT NULL,
    [Qty (km)] NVARCHAR(255) DEFAULT '' NOT NULL,
    [T.D.S. #] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Tolerance +] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Tolerance -] NVARCHAR(255) DEFAULT '' NOT NULL,
    Description NVARCHAR(255) DEFAULT '' NOT NULL,
    Volt NVARCHAR(255) DEFAULT '' NOT NULL,
    [Size (mm2)] NVARCHAR(255) DEFAULT '' NOT NULL,
    Standlen NVARCHAR(255) DEFAULT '' NOT NULL,
    [Lead thickness] NVARCHAR(255) DEFAULT '' NOT NULL,
    Material NVARCHAR(255) DEFAULT '' NOT NULL,
    [Qty (kg)] NVARCHAR(255) DEFAULT '' NOT NULL,
    Notes NVARCHAR(255) DEFAULT '' NOT NULL,
    tnotes NVARCHAR(255) DEFAULT '' NOT NULL
);

CREATE TABLE armoring (
    [Cable ID] NVARCHAR(255) DEFAULT '' NOT NULL,
    Customer NVARCHAR(255) DEFAULT '' NOT NULL,
    [Qty (km)] NVARCHAR(255) DEFAULT '' NOT NULL,
    [T.D.S. #] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Tolerance +] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Tolerance -] NVARCHAR(255) DEFAULT '' NOT NULL,
    Description NVARCHAR(255) DEFAULT '' NOT NULL,
    Volt NVARCHAR(255) DEFAULT '' NOT NULL,
    [Size (mm2)] NVARCHAR(255) DEFAULT '' NOT NULL,
    Standlen NVARCHAR(255) DEFAULT '' NOT NULL,
    [Tape thickness] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Arm. wires no. x dia.] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Dia. After Armoring] NVARCHAR(255) DEFAULT '' NOT NULL,
    Material NVARCHAR(255) DEFAULT '' NOT NULL,
    [Qty (kg)] NVARCHAR(255) DEFAULT '' NOT NULL,
    Notes NVARCHAR(255) DEFAULT '' NOT NULL,
    overgap NVARCHAR(255) DEFAULT '' NOT NULL,
    tnotes NVARCHAR(255) DEFAULT '' NOT NULL
);

CREATE TABLE sheathing (
    [Cable ID] NVARCHAR(255) DEFAULT '' NOT NULL,
    Customer NVARCHAR(255) DEFAULT '' NOT NULL,
    [Qty (km)] NVARCHAR(255) DEFAULT '' NOT NULL,
    [T.D.S. #] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Tolerance +] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Tolerance -] NVARCHAR(255) DEFAULT '' NOT NULL,
    Description NVARCHAR(255) DEFAULT '' NOT NULL,
    Volt NVARCHAR(255) DEFAULT '' NOT NULL,
    [Size (mm2)] NVARCHAR(255) DEFAULT '' NOT NULL,
    Standlen NVARCHAR(255) DEFAULT '' NOT NULL,
    [Thickness (mm)] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Outer Diameter (mm)] NVARCHAR(255) DEFAULT '' NOT NULL,
    color NVARCHAR(255) DEFAULT '' NOT NULL,
    [Take Up] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Printing Method] NVARCHAR(255) DEFAULT '' NOT NULL,
    Material NVARCHAR(255) DEFAULT '' NOT NULL,
    [Qty (kg)] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Printing Msg.] NVARCHAR(255) DEFAULT '' NOT NULL,
    Notes NVARCHAR(255) DEFAULT '' NOT NULL,
    tnotes NVARCHAR(255) DEFAULT '' NOT NULL,
    sheas_thick_nt_min NVARCHAR(255) DEFAULT '' NOT NULL
);

CREATE TABLE technical (
    [TDS number] NVARCHAR(255) DEFAULT '' NOT NULL,
    size NVARCHAR(255) DEFAULT '' NOT NULL,
    voltage NVARCHAR(255) DEFAULT '' NOT NULL,
    [Short description] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Conductor type] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Cross section Phase] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Cross section NT.] NVARCHAR(255) DEFAULT '' NOT NULL,
    [No x Ø of each wire phase] NVARCHAR(255) DEFAULT '' NOT NULL,
    [No x Ø of each wire NT.] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Circular Ø (PH.)] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Circular Ø (NT.)] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Sector HxC(PH.)] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Sector HxC(NT.)] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Cond. shape Phase] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Cond. shape NT.] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Inner semi con. th.] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Insulation type] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Insulation thick  phase] NVARCHAR(255) DEFAULT '' NOT NULL,
    [[Insulation thick  NT.] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Outer semi con. th.] NVARCHAR(255) DEFAULT '' NOT NULL,
    [CU tape th.] NVARCHAR(255) DEFAULT '' NOT NULL,
    [No x Ø of CU wire] NVARCHAR(255) DEFAULT '' NOT NULL,
    [CU open tape th.] NVARCHAR(255) DEFAULT '' NOT NULL,
    [CU tape overlap%] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Ø Assembly] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Yarn number] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Yarn size] NVARCHAR(255) DEFAULT '' NOT NULL,
    [P.P. tape] NVARCHAR(255) DEFAULT '' NOT NULL,
    [PVC bedding type] NVARCHAR(255) DEFAULT '' NOT NULL,
    [PVC bedding  th.] NVARCHAR(255) DEFAULT '' NOT NULL,
    Armouring NVARCHAR(255) DEFAULT '' NOT NULL,
    Grease NVARCHAR(255) DEFAULT '' NOT NULL,
    [Thickness or dia.] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Number of armoning wires] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Sheathing type] NVARCHAR(255) DEFAULT '' NOT NULL,
    [PVC sheath th.] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Oute Ø] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Cond. weight] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Inner semi cond.] NVARCHAR(255) DEFAULT '' NOT NULL,
    Insulation NVARCHAR(255) DEFAULT '' NOT NULL,
    [Outer semi cond.] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Cu. tape] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Cu wires] NVARCHAR(255) DEFAULT '' NOT NULL,
    [P P yarns] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Master patch] NVARCHAR(255) DEFAULT '' NOT NULL,
    [P.P. tape weight] NVARCHAR(255) DEFAULT '' NOT NULL,
    [PVC  bedding] NVARCHAR(255) DEFAULT '' NOT NULL,
    [PB. weight] NVARCHAR(255) DEFAULT '' NOT NULL,
    [S.C.W.B tabe(cond)] NVARCHAR(255) DEFAULT '' NOT NULL,
    [W.B powder] NVARCHAR(255) DEFAULT '' NOT NULL,
    [S.C.W.B tabe(insu.)] NVARCHAR(255) DEFAULT '' NOT NULL,
    [semi cond. liquid] NVARCHAR(255) DEFAULT '' NOT NULL,
    [Armouring weight] NVARCHAR(255) DEFAULT '' NOT NULL,
    [PVC  sheath] NVARCHAR(255) DEFAULT '' NOT NULL,
    [TOTAL WEIGHT] NVARCHAR(255) DEFAULT '' NOT NULL,
    Notes NVARCHAR(255) DEFAULT '' NOT NULL,
    [weigth ph] NVARCHAR(255) DEFAULT '' NOT NULL,
    [weigth nt] NVARCHAR(255) DEFAULT '' NOT NULL,
    loguser NVARCHAR(255) DEFAULT '' NOT NULL,
    logdate NVARCHAR(255) DEFAULT '' NOT NULL,
    color NVARCHAR(255) DEFAULT '' NOT NULL,
    insu_thick_ph_max NVARCHAR(255) DEFAULT '' NOT NULL,
    insu_thick_ph_min NVARCHAR(255) DEFAULT '' NOT NULL,
    insu_thick_nt_max NVARCHAR(255) DEFAULT '' NOT NULL,
    insu_thick_nt_min NVARCHAR(255) DEFAULT '' NOT NULL,
    bed_thick_nt_max NVARCHAR(255) DEFAULT '' NOT NULL,
    bed_thick_nt_min NVARCHAR(255) DEFAULT '' NOT NULL,
    sheas_thick_nt_max NVARCHAR(255) DEFAULT '' NOT NULL,
    sheas_thick_nt_min NVARCHAR(255) DEFAULT '' NOT NULL,
    resistance_ph NVARCHAR(255) DEFAULT '' NOT NULL,
    resistance_nt NVARCHAR(255) DEFAULT '' NOT NULL,
    [S.C.W.B tabe(cond) weight] NVARCHAR(255) DEFAULT '' NOT NULL,
    [W.B powder weight] NVARCHAR(255) DEFAULT '' NOT NULL,
    [S.C.W.B tabe(insu.) weight] NVARCHAR(255) DEFAULT '' NOT NULL,
    [overlap(S.C.W.B tabe(cond))] NVARCHAR(255) DEFAULT '' NOT NULL,
    [overlap(S.C.W.B tabe(insu.))] NVARCHAR(255) DEFAULT '' NOT NULL,
    [screening type] NVARCHAR(255) DEFAULT '' NOT NULL,
    lead NVARCHAR(255) DEFAULT '' NOT NULL,
    lead_th NVARCHAR(255) DEFAULT '' NOT NULL,
    [weigth ph.insu] NVARCHAR(255) DEFAULT '' NOT NULL,
    [weigth nt.insu] NVARCHAR(255) DEFAULT '' NOT NULL,
    [steel core] NVARCHAR(255) DEFAULT '' NOT NULL,
    [steel core weight] NVARCHAR(255) DEFAULT '' NOT NULL,
    [steel tape open tape] NVARCHAR(255) DEFAULT '' NOT NULL,
    [w.b.tape] NVARCHAR(255) DEFAULT '' NOT NULL,
    [w.b.tape weight] NVARCHAR(255) DEFAULT '' NOT NULL,
    [w.b.tape o.l] NVARCHAR(255) DEFAULT '' NOT NULL,
    color1 NVARCHAR(255) DEFAULT '' NOT NULL,
    color2 NVARCHAR(255) DEFAULT '' NOT NULL,
    color3 NVARCHAR(255) DEFAULT '' NOT NULL,
    color4 NVARCHAR(255) DEFAULT '' NOT NULL,
    color5 NVARCHAR(255) DEFAULT '' NOT NULL,
    color6 NVARCHAR(255) DEFAULT '' NOT NULL,
    color7 NVARCHAR(255) DEFAULT '' NOT NULL
);

CREATE TABLE qtydrawing (
    id INT,
    wire NVARCHAR(255) DEFAULT '' NOT NULL,
    machine NVARCHAR(255) DEFAULT '' NOT NULL,
    tons NVARCHAR(255) DEFAULT '' NOT NULL,
    cond NVARCHAR(255) DEFAULT '' NOT NULL,
    size NVARCHAR(255) DEFAULT '' NOT NULL
);

CREATE TABLE qtystranding (
    size NVARCHAR(255) DEFAULT '' NOT NULL,
    machine NVARCHAR(255) DEFAULT '' NOT NULL,
    qty NVARCHAR(255) DEFAULT '' NOT NULL,
    cond NVARCHAR(255) DEFAULT '' NOT NULL
);

CREATE TABLE qtyinsulation (
    machine NVARCHAR(255) DEFAULT '' NOT NULL,
    size NVARCHAR(255) DEFAULT '' NOT NULL,
    qty NVARCHAR(255) DEFAULT '' NOT NULL,
    isulation NVARCHAR(255) DEFAULT '' NOT NULL,
    volt NVARCHAR(255) DEFAULT '' NOT NULL,
    reel NVARCHAR(255) DEFAULT '' NOT NULL
);

CREATE TABLE qtyscwb (
    machine NVARCHAR(255) DEFAULT '' NOT NULL,
    size NVARCHAR(255) DEFAULT '' NOT NULL,
    qty NVARCHAR(255) DEFAULT '' NOT NULL,
    type NVARCHAR(255) DEFAULT '' NOT NULL,
    volt NVARCHAR(255) DEFAULT '' NOT NULL
);

CREATE TABLE qtyscreening (
    machine NVARCHAR(255) DEFAULT '' NOT NULL,
    size NVARCHAR(255) DEFAULT '' NOT NULL,
    qty NVARCHAR(255) DEFAULT '' NOT NULL,
    overlap NVARCHAR(255) DEFAULT '' NOT NULL,
    volt NVARCHAR(255) DEFAULT '' NOT NULL,
    type NVARCHAR(255) DEFAULT '' NOT NULL
);

CREATE TABLE qtyassembly (
    size NVARCHAR(255) DEFAULT '' NOT NULL,
    machine NVARCHAR(255) DEFAULT '' NOT NULL,
    qty NVARCHAR(255) DEFAULT '' NOT NULL,
    volt NVARCHAR(255) DEFAULT '' NOT NULL
);

CREATE TABLE qtybedding (
    size NVARCHAR(255) DEFAULT '' NOT NULL,
    machine NVARCHAR(255) DEFAULT '' NOT NULL,
    rate NVARCHAR(255) DEFAULT '' NOT NULL,
    volt NVARCHAR(255) DEFAULT '' NOT NULL
);

CREATE TABLE qtyarmoring (
    size NVARCHAR(255) DEFAULT '' NOT NULL,
    machine NVARCHAR(255) DEFAULT '' NOT NULL,
    qty NVARCHAR(255) DEFAULT '' NOT NULL,
    volt NVARCHAR(255) DEFAULT '' NOT NULL,
    armoring NVARCHAR(255) DEFAULT '' NOT NULL
);

CREATE TABLE qtylead (
    size NVARCHAR(255) DEFAULT '' NOT NULL,
    machine NVARCHAR(255) DEFAULT '' NOT NULL,
    qty NVARCHAR(255) DEFAULT '' NOT NULL,
    volt NVARCHAR(255) DEFAULT '' NOT NULL
);

CREATE TABLE qtysheathing (
    size NVARCHAR(255) DEFAULT '' NOT NULL,
    machine NVARCHAR(255) DEFAULT '' NOT NULL,
    qty NVARCHAR(255) DEFAULT '' NOT NULL,
    volt NVARCHAR(255) DEFAULT '' NOT NULL,
    cond NVARCHAR(255) DEFAULT '' NOT NULL
);

